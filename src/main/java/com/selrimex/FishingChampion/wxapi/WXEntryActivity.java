/*
 * Receives WeChat SDK callbacks for the game. On create, and on each new intent, it registers with
 * WeChat and passes the intent to the API, which then calls onReq or onResp on this activity. A
 * request is only logged, and then the activity closes. A response shows a toast and starts the
 * game activity. After a successful share, addCoin reads the share type from Cocos2d-x preferences
 * and adds coins to the stored CurrentGolden value.
 */
package com.selrimex.FishingChampion.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.selrimex.FishingChampion.FishingChampion;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxHelper;

public class WXEntryActivity extends Activity implements
        //  IWXAPIEventHandler是针对微信分享的操作进行回调的接口
        IWXAPIEventHandler {
    // IWXAPI 第三方app和微信通信的openapi接口
    private IWXAPI api;

    public final String AppID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //用IWXAPI这个ＡＰＩ的工厂来生成调用微信的具体的对象，有了这个对象，
        //就可以调用他内部的相应的分享和获取信息的方法、
        api = WXAPIFactory.createWXAPI(this, AppID, false);
        api.registerApp(AppID);

        // 如果没回调onResp，八成是这句没有写
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent instead of the one that launched the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case 3: // ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX
                Log.e("","ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX");
                break;
            case 4: // ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
                //从微信客户端跳转回第三方应用的请求的时候，比如这里会呼叫到第三方的应用WXEntryActivity，并执行回调
                Log.e("","ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX");
                break;
            default:
                break;
        }
        // Every request type, recognised or not, closes the activity after logging.
        this.finish();

    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法(分享，登录的时候)
    @Override
    public void onResp(BaseResp resp) {
        // Each switch branch overwrites this, so the initial value only mirrors the default case.
        String result = "errcode_unknown";

        switch (resp.errCode) {
            case 0:
                //正确返回
                result = "share success!";
                // Runs only for code 0, and the coins are stored before the game activity is
                // started below.
                addCoin();
                break;
            case -2:
                //用户取消
                result = "cancel share";
                break;
            case -4:
                //认证被否决
                result = "\ufffd\ufffd\u05a4\u02a7\ufffd\ufffd";
                break;
            default:
                result = "errcode_unknown";
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        // Returns to the game activity after every response, success or not; a successful share has
        // added its coins above.
        Intent intent = new Intent();
        intent.setClass(this, FishingChampion.class);
        this.startActivity(intent);

    }

    // 按分享类型增加金币
    public void addCoin() {
        // If the key is missing it reads as 0, which matches no branch, so no coins are added.
        int shareType = Cocos2dxHelper.getIntegerForKey("shareType", 0);
        if (shareType == 1) {
            //每天首次分享，66个金币
            DateFormat dateFormat=SimpleDateFormat.getDateInstance();
            // The key is today's date in the device's default locale format, so the first-share
            // flag is tracked separately for each date string. Example: with CurrentGolden at 100,
            // the first share of a day gives 166 and sets the flag, and a second share that day
            // gives 172.
            String curDateStr=dateFormat.format(new Date());
            boolean curDayShared= Cocos2dxHelper.getBoolForKey(curDateStr, false);
            if (!curDayShared ){
                int currentGolden = Cocos2dxHelper.getIntegerForKey("CurrentGolden", 0);
                currentGolden += 66;
                Cocos2dxHelper.setIntegerForKey("CurrentGolden", currentGolden);
//                唯一性记录
                Cocos2dxHelper.setBoolForKey(curDateStr, true);
            }else {//除了第一次分享，其他分享获取6金币
                int currentGolden = Cocos2dxHelper.getIntegerForKey("CurrentGolden", 0);
                currentGolden += 6;
                Cocos2dxHelper.setIntegerForKey("CurrentGolden", currentGolden);
            }

        }
        else if (shareType == 2) {
            // Types 2, 4 and 7 add a flat 3, 10 or 50 coins with no daily check.
            int currentGolden = Cocos2dxHelper.getIntegerForKey("CurrentGolden", 0);
            currentGolden += 3;
            Cocos2dxHelper.setIntegerForKey("CurrentGolden", currentGolden);
        }
        else if (shareType==4){
            int currentGolden = Cocos2dxHelper.getIntegerForKey("CurrentGolden", 0);
            currentGolden += 10;
            Cocos2dxHelper.setIntegerForKey("CurrentGolden", currentGolden);
        }
        else if (shareType==7){
            int currentGolden = Cocos2dxHelper.getIntegerForKey("CurrentGolden", 0);
            currentGolden += 50;
            Cocos2dxHelper.setIntegerForKey("CurrentGolden", currentGolden);
        }


    }

}
