/*
 * Shows the search box's clear icon only while the box has focus and contains text.
 */
package app.search2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import util.text.StringUtils;

public class SearchFocusListener implements View.OnFocusChangeListener{
    public EditText editText;
    public ImageView clearIcon;
    public SearchFocusListener(EditText editText, ImageView clearIcon) {
        this.editText = editText;
        this.clearIcon = clearIcon;
    }
    @Override
    public void onFocusChange(View view, boolean isFocus) {
        if (isFocus){
            if (StringUtils.isNotEmpty(editText.getText().toString())){
                clearIcon.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // when focus changes.
                clearIcon.setVisibility(View.INVISIBLE);
            }
        }else {
            // Losing focus always hides the icon, whatever the text.
            clearIcon.setVisibility(View.INVISIBLE);
        }
    }
}
