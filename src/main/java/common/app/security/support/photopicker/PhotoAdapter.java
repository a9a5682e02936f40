/*
 * Feeds a RecyclerView grid of photos. Each cell loads its photo's file through Glide, shows or
 * hides the selection mark by pick mode, and reflects the photo's own select flag. A tap goes to
 * one listener with the photo and its current adapter position. The listener, not the adapter,
 * changes the selection and must call notifyItemChanged for the mark to update. The list is
 * replaced whole through setPhotoList, which redraws every cell.
 */
package common.app.security.support.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hikvision.aop.R;
import com.hikvision.security.support.takephoto.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of photos; in pick mode 1 each cell shows its selection mark.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

    public interface OnPhotoSelectListener {
        void onPhotoSelected(Photo photo, int position);
    }

    private final Context context;
    private final int pickMode;
    /**
     * Never null: it starts empty, and setPhotoList swaps a null argument for a new empty list, so
     * getItemCount returns 0 instead of throwing.
     */
    private List<Photo> photos = new ArrayList<>();
    private OnPhotoSelectListener listener;

    public PhotoAdapter(Context context, int pickMode) {
        this.context = context;
        this.pickMode = pickMode;
    }

    public void setPhotos(List<Photo> photos) {
        setPhotoList(photos);
    }

    public void setPhotoList(List<Photo> photos) {
        this.photos = photos == null ? new ArrayList<Photo>() : photos;
        notifyDataSetChanged();
    }

    public void setOnPhotoSelectListener(OnPhotoSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Alias of setOnPhotoSelectListener; a later call through either name replaces the single
     * listener.
     */
    public void setOnItemClickListener(OnPhotoSelectListener listener) {
        setOnPhotoSelectListener(listener);
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_picker, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        final Photo photo = photos.get(position);
        Glide.with(context).load(new File(photo.getPath())).into(holder.photoImage);
        holder.selectImage.setVisibility(pickMode == 1 ? View.VISIBLE : View.GONE);
        holder.selectImage.setSelected(photo.isSelect());
        // The position is read when the tap happens, not captured at bind time, because moves or
        // removals after binding would otherwise hand the listener a stale index; NO_POSITION, as
        // during pending layout or after removal, drops the tap.
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onPhotoSelected(photos.get(index), index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView photoImage;
        final ImageView selectImage;

        PhotoHolder(View view) {
            super(view);
            photoImage = view.findViewById(R.id.iv_photo);
            selectImage = view.findViewById(R.id.iv_select);
        }
    }
}
