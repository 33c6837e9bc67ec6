/*
 * Check-code MVP pair used in two steps: onVerfication fetches a code id and image, then onResult
 * sends that id with the typed code and the view receives a Boolean.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.contract;

import com.raltaro.kangmeishangjiayh.bean.RenzhengSelectCheckBean;

/**
 * 资质查看：校验码
 */
public interface RenzhengContract {

    interface zizhirenzhengView {
        void onVerificationSuccess(RenzhengSelectCheckBean bean);

        void onVerificationResultSuccess(Boolean flag);

        void onFail();
    }

    interface zizhirenzhengPresenter {
        void onVerfication();

        void onResult(String id, String code);
    }
}
