// Stand-in for the app's own pull-to-refresh header kept under ultra-ptr's package (no served ultra-ptr version has it): the library's classic header.
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

public class PtrDefaultHeader extends PtrClassicDefaultHeader {

    public PtrDefaultHeader(Context context) {
        super(context);
    }

    public PtrDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrDefaultHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
