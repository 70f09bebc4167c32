/*
 * Shows toasts on the application context: one-off centered short toasts, a custom-layout toast,
 * and a shared instance that keeps a single Toast and swaps its text for show(String) and
 * show(int).
 */
package model.Utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.obdera.lilyenglish.MyApplication;

public class ToastUtils {
	public ToastUtils(Context context) {
		this.context = context;
	}
	public static void netError(){
		shortShow("网络异常");
	}
	
	public static void serverError(){
		shortShow("服务器异常");
	}
	
	/**显示短时间吐司*/
	public static void shortShow(String text) {
		// Builds a fresh Toast on every call; nothing is reused.
		Toast toast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**显示资源文件吐司*/
	public static void show(int id) {
		show(MyApplication.getInstance().getString(id));		
	}
	
	/**显示显示自定义吐司*/
	public static void showLayout(Context context,int layout) {
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		// Inflated with no parent, so the root's layout parameters from the XML are not applied.
		View v=LayoutInflater.from(context).inflate(layout, null);		
		toast.setView(v);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	static ToastUtils td;
	Context context;
		Toast toast;
	 public void setText(String msg){
		 this.msg=msg;
		 // The first call builds the Toast with this instance's context; later calls only change
		 // its text.
		 if(toast==null){
			 toast=Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		 }else{
			 toast.setText(msg);
		 }
		}
	 String msg;
	public void show(){
		// Does nothing until setText has built the toast.
		if(toast!=null){
			toast.show();
		}		
	}
	/**
	 * Keeps one shared instance built on the application context and shows the text through its toast.
	 */
	public static void show(String text) {		
		if(td==null){
			td=new ToastUtils(MyApplication.getInstance());
		}
		td.setText(text);
		td.show();
	}
	
}
