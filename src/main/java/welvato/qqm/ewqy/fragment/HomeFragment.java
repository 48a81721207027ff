/*
 * Home screen that shows a feed ad and a looping banner of four menu images. A banner tap records
 * its position and calls showAd; when loadFeed runs, it posts openSelectedMenu, which opens the
 * page for that position. Position 0 launches an image-only media picker. Through onImagePicked,
 * its result starts DrawImageActivity with the chosen file path.
 */
package welvato.qqm.ewqy.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.njwdh.lan.yang.R;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickerConfig;
import com.quexin.pickmedialib.PickerResult;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import welvato.qqm.ewqy.activity.AskActivity;
import welvato.qqm.ewqy.activity.DrawImageActivity;
import welvato.qqm.ewqy.activity.GuessYouLevelActivity;
import welvato.qqm.ewqy.activity.ZhixunActivity;
import drawing.app.main.ad.AdFragment;
import drawing.app.main.adapter.BannerImageAdapter;

import java.util.Arrays;

/**
 * 首页
 */
public class HomeFragment extends AdFragment {
	private ActivityResultLauncher<PickerConfig> resultLauncher;
	@BindView(R.id.banner)
	Banner banner;
	@BindView(R.id.fl_feed)
	FrameLayout flFeed;
	/**
	 * Banner order decides the action: position 0 (home_menu04) picks an image, 1 opens
	 * AskActivity, 2 opens GuessYouLevelActivity and 3 opens ZhixunActivity.
	 */
	private Integer[] menuIcons = {
		R.mipmap.home_menu04,
		R.mipmap.home_menu01,
		R.mipmap.home_menu02,
		R.mipmap.home_menu03
	};
	/**
	 * -1 means no pending choice, and openSelectedMenu does nothing for it.
	 */
	private int selectedMenuIndex = -1;

	private void openSelectedMenu() {
		Intent intent;
		switch (selectedMenuIndex) {
			case 0:
				PickerConfig config = new PickerConfig();
				config.imageOnly();
				config.setRequestCode(0);
				resultLauncher.launch(config);
				return;
			case 1:
				AskActivity.start(mContext, 1);
				return;
			case 2:
				intent = new Intent(mContext, GuessYouLevelActivity.class);
				break;
			case 3:
				intent = new Intent(mContext, ZhixunActivity.class);
				break;
			default:
				return;
		}
		startActivity(intent);
	}

	private void onImagePicked(PickerResult result) {
		if (result.isSuccess() && result.getRequestCode() == 0) {
			Intent intent = new Intent(getActivity(), DrawImageActivity.class);
			intent.putExtra("file_path", result.getMediaList().get(0).getPath());
			startActivity(intent);
		}
		// The index is reset whether or not a picture was chosen, so a cancelled pick leaves no
		// pending choice; cases 1 to 3 leave the index as set.
		selectedMenuIndex = -1;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_ui;
	}

	@Override
	protected void initView() {
		showFeedAd(flFeed);
		banner.setAdapter(new BannerImageAdapter(Arrays.asList(menuIcons)));
		banner.setLoopTime(4000L);
		banner.setIndicator(new CircleIndicator(mContext));
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(Object obj, int position) {
				selectedMenuIndex = position;
				showAd();
			}
		});
	}

	@Override
	protected void loadFeed() {
		// Posting defers the navigation to flFeed's message queue instead of running it inside the
		// loadFeed call.
		flFeed.post(() -> openSelectedMenu());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// AndroidX requires registerForActivityResult to be called before the fragment is created,
		// which is why it happens here and not at click time.
		resultLauncher = registerForActivityResult(new PickMediaContract(), result -> onImagePicked(result));
	}
}
