/*
 * Personal-center screen with a top bar and a line showing the personalized-ads status. viewClick
 * sends each tap, chosen by view id, to a PrivacyActivity page, the feedback dialog or the ad
 * toggle. The toggle flips the AdSettings value and then re-reads it through refreshAdNoticeText,
 * so the label follows the stored setting.
 */
package welvato.qqm.ewqy.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.njwdh.lan.yang.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import welvato.qqm.ewqy.activity.PrivacyActivity;
import drawing.app.main.ad.AdFragment;
import drawing.app.main.ad.AdSettings;

public class MineFragment extends AdFragment {
	@BindView(R.id.qib_user_notice)
	TextView qib_user_notice;
	@BindView(R.id.topBar)
	QMUITopBarLayout topBar;

	private void setupTopBar() {
		topBar.setTitle("个人中心");
	}

	private void submitFeedback(EditText editText, EditText editText2, Dialog dialog, View view) {
		String content = editText.getText().toString().trim();
		editText2.getText().toString().trim();
		// Empty or all-space content keeps the dialog open and shows a prompt.
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(mActivity, "请输入反馈内容", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(mActivity, "感谢您的反馈，我们会尽快处理", Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}

	private void showFeedbackDialog() {
		Dialog dialog = new Dialog(mActivity, R.style.CustomDialog);
		dialog.setContentView(R.layout.dialog_feedback);

		Window window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			// The dialog is 90% of the screen width, truncated to an int; a 1080 px screen gives
			// 972 px.
			params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
			window.setAttributes(params);
			window.setGravity(Gravity.CENTER);
			// Replaces the default dialog window background with a transparent one.
			window.setBackgroundDrawableResource(android.R.color.transparent);
		}

		EditText editContent = dialog.findViewById(R.id.et_feedback);
		EditText editContact = dialog.findViewById(R.id.et_contact);
		TextView btnCancel = dialog.findViewById(R.id.tv_cancel);
		TextView btnSubmit = dialog.findViewById(R.id.tv_submit);

		btnCancel.setOnClickListener(v -> dialog.dismiss());
		btnSubmit.setOnClickListener(v -> submitFeedback(editContent, editContact, dialog, v));

		dialog.show();
	}

	private void toggleAdPersonalization() {
		boolean enabled = AdSettings.isPersonalized();
		AdSettings.setPersonalized(!enabled);
		refreshAdNoticeText();
		// The message uses the state from before the flip: if enabled was true, ads are now off,
		// so the toast reads 个性化广告已关闭.
		String message = enabled ? "个性化广告已关闭" : "个性化广告已开启";
		Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
	}

	private void refreshAdNoticeText() {
		if (AdSettings.isPersonalized()) {
			qib_user_notice.setText("个性化广告 开启");
		} else {
			qib_user_notice.setText("个性化广告 关闭");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine;
	}

	@Override
	protected void initView() {
		setupTopBar();
		// Sets the label at start so it shows the stored setting before any toggle.
		refreshAdNoticeText();
	}

	@OnClick({R.id.privacy_policy, R.id.action_share, R.id.qib_ad, R.id.action_feedback})
	public void viewClick(View view) {
		FragmentActivity activity;
		int pageIndex;
		// privacy_policy and action_share both open PrivacyActivity, with page index 0 and 1; ids
		// not listed here are ignored.
		switch (view.getId()) {
			case R.id.privacy_policy:
				activity = mActivity;
				pageIndex = 0;
				break;
			case R.id.action_share:
				activity = mActivity;
				pageIndex = 1;
				break;
			case R.id.qib_ad:
				toggleAdPersonalization();
				return;
			case R.id.action_feedback:
				showFeedbackDialog();
				return;
			default:
				return;
		}
		PrivacyActivity.start(activity, pageIndex);
	}
}
