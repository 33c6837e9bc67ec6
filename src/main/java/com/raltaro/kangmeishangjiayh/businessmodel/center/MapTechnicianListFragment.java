/*
 * Shows technicians on an AMap map around a chosen point and lets the user pick one. Once coarse
 * location is granted, initAMap sets up the map and its marker-click handler. setData then picks
 * the centre, either the stored "lnglat" value or an event's coordinates, and onGetListData posts
 * the radius and centre to the server. Each returned technician with a position and avatar becomes
 * a marker titled with its id; tapping a marker enlarges it and fills the info panel. The fields
 * technicianList, mCurrentMemMarker and technicianItemBean carry the list and the selection between
 * these callbacks, and every fragment lifecycle call is forwarded to the MapView.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.center;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.eventbus.MapLocationSelectSuccessEventBus;
import com.raltaro.kangmeishangjiayh.businessmodel.home.TechnicianDetails3Activity;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;
import com.raltaro.kangmeishangjiayh.popupwindow.LocationDialog;
import com.raltaro.kangmeishangjiayh.utils.CheckUtils;
import com.raltaro.kangmeishangjiayh.utils.CommonUtils;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;
import com.raltaro.kangmeishangjiayh.utils.LoadingDialog;
import com.raltaro.kangmeishangjiayh.view.CircleImageView;
import com.raltaro.kangmeishangjiayh.view.FlowLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图技师列表
 */
public class MapTechnicianListFragment extends Fragment  {
    /**
     * Stays null until onCreateView runs, which is why every lifecycle forward below checks it
     * first.
     */
    private MapView mMapView = null;
    /**
     * Replaced wholesale by each successful list response; the marker click handler searches it by
     * id to find the tapped technician.
     */
    List<HomeBean.MechanicListBean> technicianList;
    private AMap aMap;
    /**
     * The marker currently shown enlarged; it receives the shrink animation when the info panel is
     * closed or another marker is tapped.
     */
    Marker mCurrentMemMarker;
    LinearLayout infoLv;
    /**
     * Technician shown in the info panel; its id is passed as the "id" extra when the panel is
     * tapped.
     */
    HomeBean.MechanicListBean technicianItemBean;
    TextView nameTv, infoTv, storeNameTv, statusTv, distanceTv, tv_location;
    TextView defaultDisTv;
    RatingBar ratingBar;
    LoadingDialog loadingDialog;
    CircleImageView circleImageView;
    FlowLayout flowLayout;
    ImageView closeImg;
    private MyLocationStyle myLocationStyle;
    /**
     * Kept as "lng,lat" text, longitude first, so a radius change in selectDistance can re-query
     * the same centre.
     */
    private String selectLatlng;                //选择的经纬度
    /**
     * Sent as "radius" in every list request; selectDistance is the only place it changes.
     */
    private int defaultKm = 30;                //选择的距离值，默认30公里


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden through a fragment transaction the map surface is set GONE and restored on
        // show; the MapView is not paused here, only its visibility changes.
        if (!hidden) {
            if (mMapView!=null){
                mMapView.setVisibility(View.VISIBLE);
            }
        }else {
            if (mMapView!=null){
                mMapView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_map_technician_list, container, false);
        mMapView = view.findViewById(R.id.mapView);
        infoLv = view.findViewById(R.id.info_rl);
        nameTv = view.findViewById(R.id.name_tv);
        ratingBar = view.findViewById(R.id.ratingbar);
        circleImageView = view.findViewById(R.id.photo_img);
        infoTv = view.findViewById(R.id.info_tv);
        storeNameTv = view.findViewById(R.id.store_name_tv);
        statusTv = view.findViewById(R.id.status_tv);
        flowLayout = view.findViewById(R.id.flow);
        closeImg = view.findViewById(R.id.close_img);
        distanceTv = view.findViewById(R.id.distance_tv);
        defaultDisTv = view.findViewById(R.id.default_pos_tv);
        tv_location = view.findViewById(R.id.tv_location);
        // The MapView must receive savedInstanceState before initAMap calls getMap on it.
        mMapView.onCreate(savedInstanceState);
        //获取star图片高度
        Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xing_true);
        int s1 = b1.getHeight();
        //得到ratingbarLayoutParams
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = s1;
        ratingBar.setLayoutParams(params);
        // Always five stars; no code in this class changes the rating per technician.
        ratingBar.setRating(5);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shrinks the selected marker from 1.3x back to normal size, undoing the
                // enlargement applied on click.
                infoLv.setVisibility(View.GONE);
                setClickedMarkerAnim(mCurrentMemMarker);
                mCurrentMemMarker.startAnimation();
            }
        });
        infoLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen for the technician last selected on the map, passing its
                // id under the key "id".
                Intent intent = new Intent(getActivity(), TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", technicianItemBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        defaultDisTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDistance();
            }
        });
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user retry the permission request after declining it earlier.
                requestPermissions();
            }
        });
        // Decides at creation whether the map and data load at once or only after the permission
        // flow.
        requestLocationPermission();
        return view;
    }


    /**
     * Only ACCESS_COARSE_LOCATION is checked. If it is already granted, the retry link is hidden
     * and the map and data load from the stored coordinates. Otherwise a non-cancelable
     * LocationDialog is shown, and its answer either runs the system request or shows the retry
     * link.
     */
    private void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            tv_location.setVisibility(View.GONE);
            initAMap();
            setData(null);
        } else {
            LocationDialog mLocationDialog = new LocationDialog(getActivity());
            mLocationDialog.setCancelable(false);
            mLocationDialog.onStartDiglog();
            mLocationDialog.setOnClick(new LocationDialog.OnClickListener() {
                @Override
                public void onClickListener(boolean isLocationSucess) {
                    if (isLocationSucess) {
                        requestPermissions();
                    } else {
                        tv_location.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
    /**
     * Coarse and fine location are asked for together, and RxPermissions emits a single true only
     * if every one is granted. Denying fine location alone therefore still shows the retry link.
     * On success it does the same loading as the already-granted branch.
     */
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // All requested permissions are granted
                            tv_location.setVisibility(View.GONE);
                            initAMap();
                            setData(null);
                        } else {
                            // At least one permission is denied
                            tv_location.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }
    /**
     * 选择距离
     */
    private void selectDistance() {
        // Labels and values are parallel arrays, so the tapped position indexes both; e.g.
        // position 2 shows "15公里" and sets defaultKm to 15.
        final String[] stringItems = {"5公里", "10公里", "15公里", "20公里", "30公里"};
        final String[] value = {"5", "10", "15", "20", "30"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
        dialog.itemTextColor(getActivity().getResources().getColor(R.color.text_color));
        dialog.cancelText(getActivity().getResources().getColor(R.color.text_color2));
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                defaultDisTv.setText(stringItems[position]);
                // The new radius is applied to the last selected centre, so the markers are
                // reloaded without moving the camera. Without the map (location not granted) it is
                // only kept for the first load.
                defaultKm = Integer.parseInt(value[position]);
                if (aMap != null) onGetListData(defaultKm, selectLatlng);
                dialog.dismiss();
            }
        });
    }

    public void setData(MapLocationSelectSuccessEventBus map) {
        // With null, the "lnglat" string stored at login is reused unchanged and camera placement
        // is left to initAMap. With an event, the camera moves to its point and a "lng,lat" string
        // is built from it. Both paths record the centre in selectLatlng and request the list with
        // the current radius. The event path uses aMap directly, so initAMap must have run first.
        if (map==null){
            //获取登录存储的经纬度
            String lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
            selectLatlng = lnglat;
            onGetListData(defaultKm, lnglat);
        }else {
            // The zoom is five levels below the map's maximum, the same zoom initAMap uses.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(map.getLat(), map.getLng()), aMap.getMaxZoomLevel() -5);
            aMap.animateCamera(update);
            String lnglat = map.getLng() + ","+ map.getLat();
            selectLatlng = lnglat;
            onGetListData(defaultKm, lnglat);
        }
    }

    /**
     * aMap is bound from the MapView only once, and later calls reuse it. The load listener,
     * location-dot style, cached camera position and marker click handler are then registered.
     * After a retried permission request this runs again and re-registers them on the same map.
     */
    private void initAMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                //显示定位蓝点
                aMap.setMyLocationEnabled(true);
                //缩放地图
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 5));
            }
        });
        //蓝点样式
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);//定位一次，且将视角移动到地图中心点。
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(0x70F3FF);
        //设置圆形的边框颜色
        myLocationStyle.strokeColor(0xE3F9FD);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location));
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。

        //是否有缓存经纬度
        String lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        if (CheckUtils.checkStringNoNull(lnglat)) {
            String[] split = lnglat.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            aMap.setMyLocationEnabled(true);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMap.getMaxZoomLevel() - 5));
        }


        // Markers are created with the technician id as their title, so the tapped marker is
        // matched against ids. On a match, every on-screen marker is reset to normal size, the
        // tapped one is scaled to 1.3x, and the panel is filled from that bean. Returning false
        // does not consume the tap, so AMap's own marker-click handling still runs.
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for (HomeBean.MechanicListBean bean : technicianList) {
                    if (marker.getTitle().equals(bean.getId())) {
                        infoLv.setVisibility(View.VISIBLE);
                        mCurrentMemMarker = marker;
                        //把屏幕上的marker恢复原大小，再放大当前点击的marker
                        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                        // Every visible marker, the tapped one included, gets the shrink animation
                        // first, so only one marker stays enlarged afterwards.
                        for (Marker oldmarker : mapScreenMarkers) {
                            setClickedMarkerAnim(oldmarker);
                            oldmarker.startAnimation();
                        }
                        setNotClickedMarkerAnim();
                        mCurrentMemMarker.startAnimation();
                        technicianItemBean = bean;
                        nameTv.setText(bean.getNickname());
                        ImageManager.getInstance().loadImage(getActivity(), UrlAddress.URL + bean.getAvatar(), circleImageView);
                        infoTv.setText(bean.getJobTitle());
                        storeNameTv.setText(bean.getMerchantName());
                        // The distance is shown as the bean's value with "km" appended.
                        distanceTv.setText(bean.getDistanceKm() + "km");
                        // Whether the technician can be booked picks both the badge background and
                        // its text.
                        if (bean.isResv()) {
                            statusTv.setBackgroundResource(R.drawable.shape_button_bg);
                            statusTv.setText(getActivity().getResources().getString(R.string.technucian_text23));
                        } else {
                            statusTv.setBackgroundResource(R.drawable.shape_gray_big_bg);
                            statusTv.setText(getActivity().getResources().getString(R.string.technician_text27));
                        }
                        List<String> tagList = bean.getTagList();
                        // Tag taps are ignored; the empty listener is there only because setViews
                        // takes one.
                        flowLayout.setViews(tagList, new FlowLayout.OnItemClickListener() {
                            @Override
                            public void onItemClick(String tagBean) {
                            }
                        });
                        break;
                    }
                }

                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * Builds a zero-duration scale from 1.3x to 1x on both axes, so the marker snaps back to
     * normal size. It takes effect only when the caller runs startAnimation on the marker; a null
     * marker is ignored.
     */
    private void setClickedMarkerAnim(Marker marker) {
        if (marker != null) {
            Animation scaleAnimation = new ScaleAnimation(1.3f, 1, 1.3f, 1);
            scaleAnimation.setDuration(0);
            scaleAnimation.setFillMode(1);
            marker.setAnimation(scaleAnimation);
        }
    }

    /**
     * Builds the opposite zero-duration scale, 1x to 1.3x, on the selected marker only; the caller
     * starts it.
     */
    private void setNotClickedMarkerAnim() {
        if (mCurrentMemMarker != null) {
            Animation scaleAnimation = new ScaleAnimation(1, 1.3f, 1, 1.3f);
            scaleAnimation.setDuration(0);
            scaleAnimation.setFillMode(1);
            mCurrentMemMarker.setAnimation(scaleAnimation);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The AMap MapView needs each fragment lifecycle event forwarded to manage its rendering
        // and resources; destroy releases the map.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes map rendering together with the fragment.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses map rendering while the fragment is not in the foreground.
        if (mMapView != null) {
            mMapView.onPause();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // The map stores its state in the bundle that onCreateView later hands back to
            // mMapView.onCreate.
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 获取数据
     */
    public void onGetListData(int distance, String lnglat) {
        // Shows the shared loading dialog, then posts the radius in km and the "lng,lat" position
        // to the radius endpoint.
        loadingDialog = LoadingDialog.getInstance(getActivity());
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("radius", distance);
        map.put("userPosition", lnglat);
        RetrofitClient.getInstance(getActivity()).createBaseApi().post2(UrlAddress.MECHANICLISTBYRADIUS, map, new BaseSubscriber<BaseResponse>(getActivity()) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) e.printStackTrace();
                if (loadingDialog != null) loadingDialog.dismiss();
            }

            @Override
            public void onNext(BaseResponse response) {
                // An answer that arrives after the fragment left its activity is dropped.
                if (getActivity() == null) return;
                // getData is not typed to the technician list, so the data is serialised back to
                // JSON with Gson and parsed again as a typed list.
                String data = new Gson().toJson(response.getData());
                // The list is processed only when FailMsg.showMsg returns true; otherwise the
                // dialog is just closed.
                if (FailMsg.showMsg(getActivity(), response.getCode(), response.getMessage())) {
                    List<HomeBean.MechanicListBean> mechanicList = new Gson().fromJson(data, new TypeToken<List<HomeBean.MechanicListBean>>() {
                    }.getType());
                    technicianList = mechanicList;
                    // All earlier markers are removed before the new set is drawn. The panel is
                    // hidden because its technician may no longer be in the list.
                    aMap.clear();
                    infoLv.setVisibility(View.GONE);
                    for (int i = 0; i < mechanicList.size(); i++) {
                        HomeBean.MechanicListBean mechanicListBean = mechanicList.get(i);
                        // Technicians missing a position or an avatar get no marker but still stay
                        // in technicianList.
                        if (CheckUtils.checkStringNoNull(mechanicListBean.getPosition()) && CheckUtils.checkStringNoNull(mechanicListBean.getAvatar())) {
                            String[] split = mechanicListBean.getPosition().split(",");
                            // Positions use the same "lng,lat" order as the stored centre, so
                            // index 1 is the latitude.
                            LatLng latLngpos = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                            View markerView = View.inflate(getActivity(), R.layout.activity_map_marker_item, null);
                            CircleImageView photoImgs = markerView.findViewById(R.id.photo_img);
                            // Each marker is added only after its avatar loads, so markers appear
                            // one by one in load order, possibly after the dialog has closed. An
                            // avatar that never loads, or loads after a newer list, adds no marker.
                            Glide.with(getActivity()).
                                    asBitmap()
                                    .load(UrlAddress.URL + mechanicListBean.getAvatar())
                                    .into(new BitmapImageViewTarget(photoImgs) {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // An avatar of an earlier list, replaced meanwhile, adds no marker.
                                            if (technicianList != mechanicList) return;
                                            photoImgs.setImageBitmap(resource);
                                            // The inflated marker layout, now holding the avatar,
                                            // is rendered into a bitmap through createBitmap3 with
                                            // 120 and 120, and that bitmap becomes the marker
                                            // icon.
                                            Bitmap bitmap = CommonUtils.createBitmap3(markerView, 120, 120);
                                            // The title carries the technician id, which is the
                                            // only link the click handler uses to find the bean.
                                            MarkerOptions options = new MarkerOptions().position(latLngpos).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).title(mechanicListBean.getId()).draggable(false);
                                            final Marker marker = aMap.addMarker(options);
                                            marker.setInfoWindowEnable(false);
                                            marker.showInfoWindow();
                                        }
                                    });
                        }
                    }
                    // The dialog closes once all image loads have been queued, not when the
                    // markers appear.
                    if (loadingDialog != null) loadingDialog.dismiss();

                } else {
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            }
        });
    }

}
