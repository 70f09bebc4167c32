/*
 * Helpers for sharing a bitmap through the WeChat Open SDK. One turns a bitmap into PNG bytes; the
 * other builds an image message and sends it to a friend chat or to Moments, chosen by the
 * WX_SCENE_ constants.
 */
package model.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareUtil {

   /** 微信好友 */
   public static final int WX_SCENE_SESSION = 0;
   /** 微信朋友圈 */
   public static final int WX_SCENE_TIMELINE = 1;

   /**
    * Compression runs before any recycle because recycle frees the pixels; when needRecycle is
    * true, the caller must not use the bitmap afterwards.
    */
   public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
      if (needRecycle) {
         bitmap.recycle();
      }
      byte[] result = output.toByteArray();
      try {
         output.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return result;
   }

   public static void shareToWeChat(Context context, int Scene, Bitmap mBitmap) {
      IWXAPI wx = WXAPIFactory.createWXAPI(context
            .getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
      wx.registerApp("YOUR_WECHAT_APP_ID");
      WXTextObject textObject = new WXTextObject();
      textObject.text = "Demo翻转课堂";
      WXMediaMessage wxMediaMessage = new WXMediaMessage();
      wxMediaMessage.mediaObject = textObject;
      wxMediaMessage.description = "";//分享时描述内容
      WXImageObject wxImageObject = new WXImageObject(mBitmap);
      wxMediaMessage.mediaObject = wxImageObject;
      SendMessageToWX.Req request = new SendMessageToWX.Req();
      // The current time in milliseconds gives each request its own transaction string.
      request.transaction = String.valueOf(System.currentTimeMillis());
      request.message = wxMediaMessage;
      // Only 0 and 1 are mapped; any other Scene value leaves request.scene at the SDK default.
      if (Scene == WX_SCENE_SESSION) {
         request.scene = SendMessageToWX.Req.WXSceneSession;
      } else if (Scene == WX_SCENE_TIMELINE) {
         request.scene = SendMessageToWX.Req.WXSceneTimeline;
      }
      wx.sendReq(request);
   }
}
