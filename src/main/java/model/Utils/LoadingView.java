/*
 * Progress dialog in the loading_dialog style that shows a custom loading layout sized to its
 * content. The setup runs in onCreate, on the first show, so the dialog can be dismissed with Back
 * but not by touching outside it.
 */
package model.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.obdera.lilyenglish.R;

/**
 * 模块：加载对话框
 */
public class LoadingView extends ProgressDialog{
	public LoadingView(Context context) {
		super(context,R.style.loading_dialog);
	}
	public LoadingView(Context context, int theme) {
		super(context, theme);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(this.getContext());
	}


	private void init(Context mContext) {
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.loading_layout);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.getWindow().setAttributes(params);
	}
	@Override
	public void dismiss() {
		super.dismiss();
	}
	@Override
	public void show() {
		super.show();
	}
}
