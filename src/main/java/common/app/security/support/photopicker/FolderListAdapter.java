/*
 * Backs a photo picker's folder list with PhotoFolder rows. setFolders replaces the list and asks
 * the view to redraw. getView reuses a recycled row when given one, otherwise it inflates
 * item_photo_folder. It then fills the cover, name, photo count and selected mark from the folder
 * at that position. Item ids are the positions themselves.
 */
package common.app.security.support.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hikvision.aop.R;
import com.hikvision.security.support.takephoto.PhotoFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of photo folders: cover, name, count and the mark of the selected one.
 */
public class FolderListAdapter extends BaseAdapter {

    private final Context context;
    private List<PhotoFolder> folders = new ArrayList<>();

    public FolderListAdapter(Context context) {
        this.context = context;
    }

    public void setFolders(List<PhotoFolder> folders) {
        // Null becomes an empty list, so getCount returns 0 instead of failing.
        this.folders = folders == null ? new ArrayList<PhotoFolder>() : folders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public PhotoFolder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_photo_folder, parent, false);
        PhotoFolder folder = folders.get(position);
        ImageView cover = view.findViewById(R.id.iv_folder_cover);
        // A folder without a cover photo gets no image load.
        if (folder.getPhoto() != null) {
            Glide.with(context).load(new File(folder.getPhoto().getPath())).into(cover);
        }
        ((TextView) view.findViewById(R.id.tv_folder_name)).setText(folder.getName());
        // A null photo list counts as 0, which gives the text "0张".
        int count = folder.getPhotoList() == null ? 0 : folder.getPhotoList().size();
        ((TextView) view.findViewById(R.id.tv_photo_count)).setText(count + "张");
        // Visibility is set both ways because a recycled row may still show an earlier folder's
        // mark.
        view.findViewById(R.id.iv_folder_selected).setVisibility(folder.isSelected() ? View.VISIBLE : View.GONE);
        return view;
    }
}
