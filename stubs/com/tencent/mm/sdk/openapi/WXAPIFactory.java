// Stand-in for the WeChat SDK's factory. WeChat itself is not here: the api it makes reads a
// request or a response from an intent's extras, under the two names below, and hands it to the
// event handler; an intent with neither is not handled.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
    /** An int extra: the type of a request from WeChat. */
    public static final String EXTRA_REQUEST_TYPE = "wxapi_request_type";
    /** An int extra: the error code of WeChat's response to this app's request. */
    public static final String EXTRA_RESPONSE_ERR_CODE = "wxapi_response_errcode";

    /**
     * appId and checkSignature are ignored; the real factory verifies WeChat's signature when
     * checkSignature is true.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent.hasExtra(EXTRA_REQUEST_TYPE)) {
                    handler.onReq(new BaseReq(intent.getIntExtra(EXTRA_REQUEST_TYPE, 0)));
                    return true;
                }
                if (intent.hasExtra(EXTRA_RESPONSE_ERR_CODE)) {
                    BaseResp resp = new BaseResp();
                    resp.errCode = intent.getIntExtra(EXTRA_RESPONSE_ERR_CODE, 0);
                    handler.onResp(resp);
                    return true;
                }
                return false;
            }
        };
    }
}
