/*
 * Runs the game's ad flow from an Activity. On creation it starts a timer that polls a server, and
 * the JSON reply sets the static onSwitch. The public android_* methods post numbered messages to
 * adHandler. adHandler then loads a template banner into a container attached through
 * WindowManager, hides it, starts SplashActivity, or loads a reward video. Reward video callbacks
 * use spType and jlString to choose toasts, and on a verified reward they call the native cshowtv.
 * The loaded flag and mBannerContainer are shared by the banner paths and onDestroy, which
 * detaches the container only after it has been attached.
 */
package com.fentavik;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fentavik.qhta.R;
import cn.fentavik.qhta.qhta;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fentavik.activity.SplashActivity;
import com.fentavik.util.TToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Fad extends Fiap {
    public String versionName;
    public String versioncode;
    public String packageName;
    public String channelId;

    /**
     * Starts true and is rewritten by each poll from a background thread. Only android_open_ad
     * reads it, so the banner is the only ad it gates.
     */
    public static  boolean onSwitch = true;

    private static final String TAG = "RewardVideoActivity";
    /**
     * The ver, code and channel query string is appended to this base on each poll.
     */
    public static   String payPath = "http://ads.example/qhtaac.php";

    private Context mContext;
    private TTNativeExpressAd mTTAd;
    private Button mCreativeButton;
    private Button mButtonLandingPage;
    private Button mButtonDownload;
    private ViewGroup mBannerContainer;

    /**
     * Set just before render() so the render callbacks can log elapsed milliseconds.
     */
    private long startTime = 0;
    /**
     * Set by the download listener during an active download and cleared again in onIdle.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Becomes true once loadAdView has added the container to the WindowManager. It guards every
     * removeAllViews call and the removal in onDestroy.
     */
    private boolean loaded = false;
    private boolean mIsLoaded = false;
    /**
     * Holds the argument given to android_fullad_TV. Only "0" and "1" (case-insensitive) lead to
     * toasts or cshowtv calls.
     */
    private String spType = "";
    /**
     * One of four reward labels, picked in onAdShow and compared again in onRewardVerify, so both
     * callbacks must see the same value.
     */
    private String jlString = "";
    /**
     * Blocks a second reward video request. It is set in android_fullad_TV and cleared by the
     * error, show, close and complete callbacks.
     */
    private boolean mIsShowing = false;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Created lazily in loadAdView and reused as mBannerContainer. adHandler toggles its
     * visibility instead of detaching it.
     */
    private RelativeLayout myRelativeLayout;
    RelativeLayout.LayoutParams mLayoutParams;
    RelativeLayout.LayoutParams  adLayoutParams;
    RelativeLayout mRelativeLayout;
    /**
     * mTTAdNative must exist before adHandler handles message 1 or 4. The first timer tick comes
     * after one second and never touches it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context comes from the window of qhta.qhtActivity, not from this activity, so the
        // banner window and the toasts belong to that activity's window.
        mContext = qhta.qhtActivity.getWindow().getContext();
        getsetting();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(qhta.qhtActivity);

    }
    public void getsetting()
    {
        // First run after 1000 ms, then every 10000 ms on the Timer's own thread, until
        // timer.cancel() in onDestroy.
        timer.schedule(task, 1000, 10000);
    }
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // The Timer thread only posts message 0. The check continues in mHandler, which the
            // no-argument Handler constructor binds to the looper of the thread that built this
            // activity.
            mHandler.sendEmptyMessage(0);
        }
    };
    public final Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Without a network nothing is sent and onSwitch keeps the value from the last
                    // successful poll.
                    if (ad_internet()) {
                        // The request runs on a new thread because Android rejects network calls
                        // on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                int serverCode=0;

                                try {
                                    versionName=Fentavik.android_get_game_version();
                                    Log.e("versionName","versionName:"+versionName);
                                    versioncode=Fentavik.android_get_game_code();
                                    Log.e("versioncode","versioncode:"+versioncode);
                                    channelId=Fentavik.android_get_umeng_channel();
                                    Log.e("channelId","channelId："+channelId);
                                    List<NameValuePair> nameValuePairList = new ArrayList<>();
                                    nameValuePairList.add(new BasicNameValuePair("ver", versionName));
                                    nameValuePairList.add(new BasicNameValuePair("code", versioncode));
                                    nameValuePairList.add(new BasicNameValuePair("channel", channelId));
                                    // The same three values are sent twice: as a query string on
                                    // payPath and as name-value pairs, together with the argument
                                    // 10000.
                                    String responseJson = Base.B_send.send(payPath+"?ver="+versionName+"&code="+versioncode+"&channel="+channelId, nameValuePairList, 10000);
                                    HashMap map = JSON.parseObject(responseJson, new TypeReference<HashMap<String, String>>(){});
                                    // A reply of {"ad":"1"} switches ads on. Any other integer,
                                    // such as "0", switches them off. A missing "ad" key makes
                                    // parseInt fail, and the catch below handles that.
                                    serverCode =  Integer.parseInt((String)map.get("ad"));
                                    Log.e("testTimer","ad:"+serverCode);
                                    if (serverCode == 1){
                                        Log.e("testTimer","ad_ok:"+serverCode);
                                        onSwitch =true;
                                    }else {
                                        onSwitch =false;
                                        Log.e("testTimer","ad_no:"+serverCode);
                                    }
                                    Log.e("onSwitch","onSwitch："+onSwitch);
                                } catch (Exception e) {
                                    // Any failure, whether transport, JSON parsing or number
                                    // format, switches banners off until a later poll succeeds.
                                    onSwitch =false;
                                    Log.e("testTimerException","Exception:"+e);
                                    e.printStackTrace();
                                }
                            }}).start();}
            }
        }
    };

    /**
     * Runs on the main thread so that it can touch views. Codes: 1 shows the banner, 2 hides it
     * and destroys the ad, 3 opens the splash screen, 4 loads a reward video, and 0 is ignored.
     */
    public Handler adHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadExpressAd("BANNER_CODE_ID");
                    // Visibility is set at once while the banner loads asynchronously. On the
                    // first show myRelativeLayout is still null here, because loadAdView creates
                    // it only after an ad arrives.
                    if (myRelativeLayout != null) {
                        myRelativeLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // The container stays attached to the window and is only hidden, so a later
                    // message 1 can reuse it without another addView.
                    if (myRelativeLayout != null) {
                        myRelativeLayout.setVisibility(View.GONE);
                    }
                    if (mTTAd != null) {
                        mTTAd.destroy();
                    }
                    break;
                case 3:
                    // The splash activity gets three extras: the slot id, and false for both
                    // is_express and is_half_size.
                    Intent intent = new Intent(qhta.qhtActivity.getWindow().getContext(), SplashActivity.class);
                    intent.putExtra("splash_rit", "SPLASH_CODE_ID");
                    intent.putExtra("is_express", false);
                    intent.putExtra("is_half_size", false);
                    startActivity(intent);
                    break;
                case 4:
                    loadAd("REWARD_VIDEO_CODE_ID",1);
                    break;
                case 0:
                    break;
            }
        }
    };

    /**
     * Requests one native banner ad with a 640x100 image size and a 320x50 express view size.
     * After the SDK reports a successful render, it attaches the window container, inflates the
     * native_ad layout into it and fills that layout through setAdData.
     */
    private void loadBannerAd(String codeId) {
        //feed广告请求类型参数
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setImageAcceptedSize(640, 100)
                .supportRenderControl()
                //模板Banner宽高
                .setExpressViewAcceptedSize(320, 50)
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1)
                .build();
        //调用feed广告异步请求接口
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {

            }
            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                if (ads.get(0) == null) {
                    return;
                }
                TTNativeAd nativeAd = ads.get(0);
                nativeAd.setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        // The container is attached first so that mBannerContainer is non-null
                        // when it serves as the inflation parent. With attachToRoot false, that
                        // parent only supplies layout params.
                        loadAdView();
                        View bannerView = LayoutInflater.from(mContext).inflate(R.layout.native_ad, mBannerContainer, false);
                        if (bannerView == null) {
                            Log.e("ad_banner","load fail");
                            return;
                        }
                        // After loadAdView, loaded is true whenever the container was attached, so
                        // each render replaces the previous banner and at most one stays shown.
                        if (loaded) {
                            mBannerContainer.removeAllViews();
                        }
                        final RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                        adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        mBannerContainer.addView(bannerView, adLayoutParams);
                        setAdData(bannerView, nativeAd);

                    }
                });
                // Nothing is added to the screen until this render reports success to the listener
                // above.
                nativeAd.render();

            }
        });




    }
    /**
     * Attaches the banner container to the window once; later calls do nothing while loaded is
     * true. FLAG_NOT_FOCUSABLE keeps key focus on the game window below. Bottom-centre gravity
     * pins the strip to the bottom of the screen.
     */
    private void loadAdView() {
        if (!loaded) {
            final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // The height is 12.6% of the display height, for example 2000 px tall gives
            // (int)(252.0) = 252 px, and the width is the full display width.
            layoutParams.height = (int)((windowManager.getDefaultDisplay().getHeight())*0.126);
            layoutParams.width = windowManager.getDefaultDisplay().getWidth();
            layoutParams.alpha = 1.0f;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            if (myRelativeLayout==null) {
                myRelativeLayout = new RelativeLayout(mContext);
            }
            // Both fields end up referring to the same RelativeLayout, so the visibility toggles
            // in adHandler affect the container that the load paths fill.
            if (mBannerContainer==null) {
                mBannerContainer = myRelativeLayout;
            }
            windowManager.addView(mBannerContainer, layoutParams);
            loaded = true;
        }
    }
    /**
     * Clears any old banner content, then requests up to three template banners sized 640x60 dp.
     * The window container is attached only after a non-empty result arrives, so a failed request
     * never adds a window.
     */
    private void loadExpressAd(String codeId) {
        if (loaded) {
            mBannerContainer.removeAllViews();
        }
        AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeId) //广告位id
                        .setAdCount(3)
                        .setExpressViewAcceptedSize(640, 60) //期望模板广告view的size,单位dp
                        .build();
                mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                // On error the attached container is emptied, leaving a blank strip that remains
                // visible until message 2 hides it.
                if (loaded) {
                            mBannerContainer.removeAllViews();
                        }
                    }
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        loadAdView();
                        // Only the first returned ad is kept. It replaces any earlier mTTAd, which
                        // adHandler destroys on message 2.
                        mTTAd = ads.get(0);
                        // Passes a slide interval of 20 * 1000 = 20000 ms.
                        mTTAd.setSlideIntervalTime(20 * 1000);
                        bindAdListener(mTTAd);
                        startTime = System.currentTimeMillis();
                        mTTAd.render();
                    }
                });
            }


    /**
     * Only the render callbacks act. A successful render swaps the rendered view into the
     * container, and a failed one is only logged with the elapsed time.
     */
    private void bindAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

                // Logs the milliseconds elapsed since loadExpressAd called render().
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                if (loaded) {
                    mBannerContainer.removeAllViews();
                    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    layoutParams.alpha = 1.0f;
                    layoutParams.format = PixelFormat.RGBA_8888;
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                    mBannerContainer.addView(view, layoutParams);
                }
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    /**
     * Fills the inflated native_ad layout with the ad's title, description, first valid image and
     * icon, and configures the creative button. It then registers the views with the SDK so that
     * clicks and the dislike image are handled there.
     */
    private void setAdData(View view, TTNativeAd nativeAd) {
        //设置广告标题
        TextView titleTv = view.findViewById(R.id.tv_native_ad_title);
        titleTv.setText(nativeAd.getTitle());

        //广告描述
        TextView descriptionTv = view.findViewById(R.id.tv_native_ad_desc);
        descriptionTv.setText(nativeAd.getDescription());

        //广告关闭按钮
        ImageView dislike = view.findViewById(R.id.img_native_dislike);
        //广告创意元素
        List<View> creativeViewList = new ArrayList<>();
        // Only the first image is used. It is also the only entry in creativeViewList, so with no
        // valid image that list stays empty.
        if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
            TTImage image = nativeAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                ImageView imageView = view.findViewById(R.id.iv_native_image);
                creativeViewList.add(imageView);
                // Glide.with(this) ties the image request to this activity's lifecycle, not to
                // qhta.qhtActivity.
                Glide.with(this).load(image.getImageUrl()).into(imageView);

            }
        }

        TTImage icon = nativeAd.getIcon();
        if (icon != null && icon.isValid()) {
            ImageView logoIv = view.findViewById(R.id.iv_native_icon);
            Glide.with(this).load(icon.getImageUrl()).into(logoIv);
        }

        //创意按钮
        mCreativeButton = view.findViewById(R.id.btn_native_creative);
        // Download ads keep the layout's own button text and receive this activity for the
        // download. Browser and landing-page ads show "查看详情", dial ads show "立即拨打", and every
        // other type hides the button.
        switch (nativeAd.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                nativeAd.setActivityForDownloadApp(this);
                mCreativeButton.setVisibility(View.VISIBLE);
                break;
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("查看详情");
                break;
            case TTAdConstant.INTERACTION_TYPE_DIAL:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            default:
                mCreativeButton.setVisibility(View.GONE);

        }
        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(view);
        //创意按钮
        List<View> creativeViewList2 = new ArrayList<>();
        creativeViewList2.add(mCreativeButton);

        // The cast requires the root of native_ad to be a ViewGroup; otherwise it throws
        // ClassCastException.
        nativeAd.registerViewForInteraction((ViewGroup) view, creativeViewList,
                clickViewList, creativeViewList2, dislike, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {

                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {

                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {

                    }
                });
    }
    /**
     * Requests a reward video sized 500x500 dp. onRewardVideoAdLoad stores the ad and binds the
     * listeners, and onRewardVideoCached then shows it on qhta.qhtActivity.
     */
    private void loadAd(String codeId,final int type) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500,500) //请求复合广告大小，单位dp
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clearing the guard lets android_fullad_TV accept a new request after a failed
                // load.
                mIsShowing = false;
            }
            @Override
            public void onRewardVideoCached() {
                mIsLoaded = true;
                // The ad is shown only if onRewardVideoAdLoad has already stored it. Clearing the
                // reference afterwards means a repeated cache callback cannot show the same ad
                // again.
                if (mttRewardVideoAd != null) {
                    //视频缓存完成后展示广告
                    mttRewardVideoAd.showRewardVideoAd(qhta.qhtActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                }
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                mIsLoaded = false;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                //显示广告
                if (spType.equalsIgnoreCase("0"))  {
                    // (int)(Math.random()*100) gives 0 to 99, split into four bands of 25, each
                    // with a 25% chance. For example, 0.61 gives 61, which falls in the third
                    // band, "50步数".
                    int ji = (int)(Math.random()*100);
                    if (ji < 25) {
                        jlString = "20金币";
                     }else if (ji < 50) {
                        jlString = "40金币";
                     }else if (ji < 75)  {
                        jlString = "50步数";
                    }else {
                        jlString = "100步数";
                    }
                    TToast.show(mContext,"观看完整视频可以获得"+jlString,Toast.LENGTH_LONG);
                }else  if (spType.equalsIgnoreCase("1")) {
                    TToast.show(mContext,"观看完整视频可以获得1张抽奖券",Toast.LENGTH_LONG);
                }
                // The guard is released as soon as the ad appears, so a new request can be
                // accepted while this video is still playing.
                mIsShowing = false;
            }

            @Override
            public void onAdVideoBarClick() {
            }
            @Override
            public void onAdClose() {
                mIsShowing = false;
            }
            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                Log.d(TAG, "Callback --> " + "rewardVideoAd complete");
                if (spType.equalsIgnoreCase("0")) {
                    // Uses the two-argument TToast.show and repeats the label chosen in onAdShow.
                    TToast.show(mContext,"恭喜获得"+jlString);
                    }else  if (spType.equalsIgnoreCase("1")) {
                        TToast.show(mContext,"恭喜获得获得1张抽奖券",Toast.LENGTH_LONG);
                    }
                mIsShowing = false;
            }
            @Override
            public void onVideoError() {
                Log.e(TAG, "Callback --> " + "rewardVideoAd error");
            }
            //视频播放完成后，奖励验证回调，rewardVeriy：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称,code：错误码，可以根据这个字段区分是哪种奖励
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                Log.e(TAG, "Callback --> " + logString);
                // Only a verified reward pays out. The amount comes from jlString, while the SDK's
                // rewardAmount and rewardName are only logged.
                if (rewardVerify) {
                    if (spType.equalsIgnoreCase("0")) {
                        // == works here because jlString is only ever assigned these same string
                        // literals, and Java interns literals. The mapping is 20金币 to (20,0), 40金币
                        // to (40,0), 50步数 to (50,1), and any other value to (100,1).
                        if (jlString=="20金币") {
                               cshowtv(20,0);
                        }else if (jlString=="40金币") {
                            cshowtv(40,0);
                        }else if (jlString=="50步数")  {
                            cshowtv(50,1);
                        }else {
                            cshowtv(100,1);
                        }
                    }else if (spType.equalsIgnoreCase("1")) {
                        // When spType is "1", every verified reward calls cshowtv(1,2), whatever
                        // jlString holds.
                        cshowtv(1,2);
                        TToast.show(mContext,"恭喜获得抽奖券1张");
                    }
                }
            }
            //播放广告时，跳过广告回调
            @Override
            public void onSkippedVideo() {
                Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
            }
        });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                mHasShowDownloadActive = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                // Records that a download became active; the flag stays set until onIdle clears
                // it.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
            }
        });
            }
        });
    }
    /**
     * Maps 0, 1 and 2 to fixed labels with the type appended, and anything else to an unknown-type
     * label. For example, 1 gives "Playable激励视频，type=1".
     */
    private String getAdType(int type) {
        String adType = "";
        switch (type) {
            case 0: //普通激励视频，type=0
                adType = "普通激励视频，type=" + type;
                break;
            case 1: //Playable激励视频，type=1
                adType = "Playable激励视频，type=" + type;
                break;
            case 2: //纯Playable，type=2
                adType = "纯Playable，type=" + type;
                break;
            default:
                adType = "未知类型+type=" + type;
                break;
        }
        return adType;
    }

//banner
    public  void android_open_ad(){
        Log.v("Fad.ad_ShowBannerAD", "ad_ShowBannerAD");
        // The banner is the only ad gated by onSwitch. mContext is refreshed before posting so
        // that loadAdView uses the current window of qhta.qhtActivity.
        if (onSwitch)
        {
            mContext = qhta.qhtActivity.getWindow().getContext();
            adHandler.sendEmptyMessage(1);

        }else {
            Log.e("ad_ShowBannerAD", "adSwitch is 0,or no Internet");
        }
    }
    public void android_close_ad(){
        Log.i("vendor", "android_close_ad");
        // Closing is posted regardless of onSwitch or network state, so a banner can always be
        // hidden.
        adHandler.sendEmptyMessage(2);
    }

//开屏广告
    public void android_fullad(){
        // The splash screen is gated only by the network check, not by onSwitch.
        if (ad_internet()) {
                adHandler.sendEmptyMessage(3);
                Log.e("showFullad","adOk");
        }else
        {
            Log.e("showFullad","adSwitch is 0,or no Internet");
        }
    }
//视频广告
    public void android_fullad_TV(String st) {
        // Requires a network and no request in flight. spType is assigned before message 4 is
        // posted, so the reward callbacks read this call's value.
        if (ad_internet() && !mIsShowing) {
            spType=st;
            mIsShowing = true;
            adHandler.sendEmptyMessage(4);
            Log.e("showFullad_TV","adOk");
        }else
        {
            Log.e("showFullad_TV","adSwitch is 0,or no Internet");
        }
    }
    public boolean ad_internet() {

        // The result is simply what Base.is_can_internet reports for this activity.
        if (Base.is_can_internet(this) == false) {
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further polls. The container is removed only when loaded is true,
        // because removing a view that was never added to the WindowManager throws
        // IllegalArgumentException.
        timer.cancel();
        if (loaded) {
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(mBannerContainer);
        }
        super.onDestroy();
    }


    //-------------------------------------------游戏奖励接口-------------------
    static native int cshowtv(int number, int tp);



}
