/* Shows each of the given image resources as a banner page. */
package drawing.app.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Each item is a drawable resource id, and each page is built in code as a bare ImageView, with no
 * layout file.
 */
public class BannerImageAdapter extends BannerAdapter<Integer, RecyclerView.ViewHolder> {
    public BannerImageAdapter(List<Integer> images) {
        super(images);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page fills its parent, and CENTER_CROP scales the image to cover it, cutting off
        // whatever overflows.
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // RecyclerView.ViewHolder is abstract, hence the empty subclass; its itemView is the
        // ImageView that onBindView casts back.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, Integer data, int position, int size) {
        ((ImageView) holder.itemView).setImageResource(data);
    }
}
