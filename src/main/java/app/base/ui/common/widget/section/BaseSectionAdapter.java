/*
 * Lays out flat RecyclerView positions as sections. Each section has one header row, then its item
 * rows, and a footer row only where showsFooter is true. locate, getItemCount and onBindViewHolder
 * all apply this same row rule, so a subclass supplies only counts, holders and bind methods.
 * Counts are read again on every call, so after the data changes, notifyDataChanged must be called
 * for rows to match.
 */
package app.base.ui.common.widget.section;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of sections, each a header, its items and, in the last section, an optional footer.
 */
public abstract class BaseSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    /**
     * A true result here does not show a footer on its own, because showsFooter also requires the
     * section to be the last one.
     */
    public boolean hasFooter(int section) {
        return false;
    }

    /**
     * With zero sections the right side is -1, so no section counts as last.
     */
    public boolean isLastSection(int section) {
        return section == getSectionCount() - 1;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * A subclass whose hasFooter can return true must override this, because onCreateViewHolder
     * must hand back a holder.
     */
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public abstract void onBindHeaderViewHolder(HeaderViewHolder holder, int section, int viewType);

    public abstract void onBindItemViewHolder(ItemViewHolder holder, int section, int position, int itemType);

    public void onBindFooterViewHolder(FooterViewHolder holder, int section, int viewType) {
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public final boolean showsFooter(int section) {
        return hasFooter(section) && isLastSection(section);
    }

    /* {type, section, position in section} of an adapter position */
    public final int[] locate(int adapterPosition) {
        // start is the adapter position of the current section's header. Example: sections with 2
        // and 3 items and a footer on the last give sizes 3 and 5. Position 7 falls in section 1
        // at offset 4, which is past its 3 items, so it is the footer.
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getSectionItemCount(section) + (showsFooter(section) ? 1 : 0);
            if (adapterPosition < start + size) {
                int offset = adapterPosition - start;
                if (offset == 0) {
                    return new int[]{TYPE_HEADER, section, 0};
                }
                // Offsets 1 up to the item count are items, so the returned index is 0-based:
                // offset 1 is item 0.
                if (offset <= getSectionItemCount(section)) {
                    return new int[]{TYPE_ITEM, section, offset - 1};
                }
                return new int[]{TYPE_FOOTER, section, 0};
            }
            start += size;
        }
        // Reached by a position at or beyond getItemCount().
        throw new IndexOutOfBoundsException("position " + adapterPosition);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Uses the same row size as locate; the two must stay in step or positions will point at
        // the wrong rows.
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getSectionItemCount(section) + (showsFooter(section) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row-type constant itself, which is what onCreateViewHolder
        // dispatches on.
        return locate(position)[0];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding locates the position again instead of using the holder's view type, and passes
        // the type constants to the bind methods.
        int[] place = locate(position);
        if (place[0] == TYPE_HEADER) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, place[1], TYPE_HEADER);
        } else if (place[0] == TYPE_FOOTER) {
            onBindFooterViewHolder((FooterViewHolder) holder, place[1], TYPE_FOOTER);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, place[1], place[2], TYPE_ITEM);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
