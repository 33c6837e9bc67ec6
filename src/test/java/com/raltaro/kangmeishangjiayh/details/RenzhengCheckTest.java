/*
 * Drives the qualification-code check from an empty entry, through a wrong code and a stale code,
 * to an accepted one. It then follows each started intent into the licence screen and the image
 * pager. codeId reads the activity's private ziZhiCheckBean field by reflection, so the test knows
 * which code image is on screen and can ask StubServer for its answer. The second test launches
 * with the stub server down, so no code arrives, and then shows that confirming with some input
 * fetches one.
 */
package com.raltaro.kangmeishangjiayh.details;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.raltaro.kangmeishangjiayh.AppTestBase;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.bean.RenzhengSelectCheckBean;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.RenzhengCheckActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.home.shop_details.RenzhengSelectActivity;
import com.raltaro.kangmeishangjiayh.img_browse.ImagePagerActivity;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

/** The qualification check and the image viewer it leads to. */
public class RenzhengCheckTest extends AppTestBase {

    @Test
    public void codeCheckOpensTheLicenceAndTheViewer() throws Exception {
        RenzhengCheckActivity check = launch(RenzhengCheckActivity.class, new Intent().putExtra("zizhiPath", "img/licence.png"));
        // Nothing below can run before a code id exists, because every later answer is computed
        // from that id.
        waitUntil(() -> codeId(check) != null);
        EditText code = check.findViewById(R.id.code_et);

        click(check.findViewById(R.id.sure_tv));
        // An empty field is rejected at once with a toast; no wait is needed.
        assertEquals("请输入校验码", ShadowToast.getTextOfLatestToast());

        code.setText("1111");
        click(check.findViewById(R.id.sure_tv));
        // The rejection of "1111" comes back from the server asynchronously, so the test polls for
        // the toast instead of asserting right away.
        waitUntil(() -> "验证码输入有误".equals(ShadowToast.getTextOfLatestToast()));

        String first = codeId(check);
        click(check.findViewById(R.id.code_img));
        // Tapping the image replaces the bean with one that has a new id, which turns the answer
        // for first into a stale one.
        waitUntil(() -> !first.equals(codeId(check)));
        code.setText(StubServer.verificationCode(first));
        click(check.findViewById(R.id.sure_tv));
        // A toast count of 3 tells this rejection apart from the second one, whose text is
        // identical: the answer for the old id fails against the new code.
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("验证码输入有误", ShadowToast.getTextOfLatestToast());

        // Even lower-cased, the answer for the current id is accepted, and the screen then
        // finishes.
        code.setText(StubServer.verificationCode(codeId(check)).toLowerCase());
        click(check.findViewById(R.id.sure_tv));
        waitUntil(check::isFinishing);
        Intent licence = nextStarted(check);
        assertEquals(RenzhengSelectActivity.class.getName(), licence.getComponent().getClassName());

        RenzhengSelectActivity select = launch(RenzhengSelectActivity.class, licence);
        assertEquals("营业执照", text(select, R.id.title_tv));
        click(select.findViewById(R.id.image));
        Intent viewer = nextStarted(select);
        // The viewer receives a one-item list made of UrlAddress.URL plus the zizhiPath extra
        // handed to the check screen.
        assertEquals(Collections.singletonList(UrlAddress.URL + "img/licence.png"), viewer.getSerializableExtra("image_urls"));
        ImagePagerActivity pager = launch(ImagePagerActivity.class, viewer);
        assertEquals("1/1", text(pager, R.id.indicator));
    }

    @Test
    public void confirmBeforeAnyCodeArrivedAsksForOne() throws Exception {
        // The server is down while the screen launches, so ziZhiCheckBean stays null after the
        // pending answers settle.
        StubServer.down(true);
        RenzhengCheckActivity check = launch(RenzhengCheckActivity.class, new Intent().putExtra("zizhiPath", "img/licence.png"));
        awaitAnswers();
        StubServer.down(false);
        ((EditText) check.findViewById(R.id.code_et)).setText("1111");
        click(check.findViewById(R.id.sure_tv));
        // With no code held, confirming with input brings a code id in once the server is back up.
        waitUntil(() -> codeId(check) != null);
    }

    /** The id of the code image on screen (the server's code for it comes from StubServer.verificationCode). */
    private static String codeId(RenzhengCheckActivity check) throws Exception {
        // The lookup depends on the private field's exact name; if it is renamed, getDeclaredField
        // throws NoSuchFieldException.
        Field field = RenzhengCheckActivity.class.getDeclaredField("ziZhiCheckBean");
        field.setAccessible(true);
        RenzhengSelectCheckBean bean = (RenzhengSelectCheckBean) field.get(check);
        // The result is null until the first code answer has set the bean.
        return bean == null ? null : bean.getId();
    }
}
