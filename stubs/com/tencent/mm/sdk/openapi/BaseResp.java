// Stand-in for the WeChat SDK's response to this app's request: only its error code.
package com.tencent.mm.sdk.openapi;

public class BaseResp {
    public int errCode;
}
