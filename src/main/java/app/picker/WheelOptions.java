/*
 * Turns three wheel views from a given layout into a picker of one to three columns. Data arrives
 * either as three independent lists through setItems or as nested, linked lists through
 * setPickerItems. setPickerItems stores the nested lists so that setLinkedCurrentItems and
 * getCurrentItems can index the second and third levels by the earlier selections. Style setters
 * store a value and push it to all three wheels. linkage and selectListener are read only when
 * items are set, so set them before calling setItems or setPickerItems.
 */
package app.picker;

import android.graphics.Typeface;
import android.view.View;

import com.dalsabex.base.ui.R;
import com.dalsabex.base.ui.widget.wheelview.view.WheelView;

import app.ui.callbacks.wheel.adapter.WheelAdapter;
import app.ui.callbacks.wheel.listener.ItemChangeListener;
import app.ui.callbacks.wheel.listener.OptionsSelectListener;

import java.util.List;

/**
 * 选项选择器
 */
public class WheelOptions<T> {
    public View view;
    public WheelView wheelView1;//左边
    public WheelView wheelView2;//中间
    public WheelView wheelView3;//右边
    public OptionsSelectListener selectListener;

    public List<T> firstItems;
    public List<List<T>> secondItems;
    public List<List<List<T>>> thirdItems;
    public ItemChangeListener firstChangeListener,secondChangeListener;

    public int textColorCenter;
    public int textColorOut;
    public int dividerColor;
    public WheelView.DividerType dividerType;

    public float lineSpacing;
    /**
     * Defaults to linked behaviour; it decides which listeners setPickerItems attaches and which
     * path setCurrentItems takes.
     */
    public boolean linkage = true;
    public boolean cyclic;

    /**
     * The view must contain wheels with ids options1, options2 and options3. The cyclic flag is
     * only stored and exposed through isCyclic; it is not applied to the wheels here.
     */
    public WheelOptions(View view,boolean cyclic) {
        this.cyclic = cyclic;
        this.view = view;
        wheelView1 = (WheelView) view.findViewById(R.id.options1);
        wheelView2 = (WheelView) view.findViewById(R.id.options2);
        wheelView3 = (WheelView) view.findViewById(R.id.options3);
    }

    public void setTextSize(int textSize) {
        wheelView1.setTextSize(textSize);
        wheelView2.setTextSize(textSize);
        wheelView3.setTextSize(textSize);
    }

    public void setTypeface(Typeface font) {
        wheelView1.setTypeface(font);
        wheelView2.setTypeface(font);
        wheelView3.setTypeface(font);
    }


    /**
     * Sets looping for each wheel separately; unlike setAllCyclic, it leaves the cyclic field
     * unchanged.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheelView1.setCyclic(cyclic1);
        wheelView2.setCyclic(cyclic2);
        wheelView3.setCyclic(cyclic3);
    }

    /**
     * Returns the three selected indices, clamping the second and third to 0 when a wheel's
     * position lies past the end of the sublist chosen by the earlier columns. For example, with
     * the first index at 2, secondItems.get(2) holding 3 entries and wheel 2 at 4, the check 4 > 2
     * gives 0.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = wheelView1.getCurrentItem();

        if (secondItems != null && secondItems.size() > 0) {
            currentItems[1] = wheelView2.getCurrentItem() > secondItems.get(currentItems[0]).size() - 1 ? 0 : wheelView2.getCurrentItem();
        } else {
            // second items is null or empty
            currentItems[1] = wheelView2.getCurrentItem();
        }

        if (thirdItems != null && thirdItems.size() > 0) {
            // Indexes with the already clamped second value, so the third list is looked up in the
            // branch that is actually returned.
            currentItems[2] = wheelView3.getCurrentItem() > thirdItems.get(currentItems[0]).get(currentItems[1]).size() - 1 ? 0 : wheelView3.getCurrentItem();

        } else {
            // third items is null or empty
            currentItems[2] = wheelView3.getCurrentItem();
        }
        return currentItems;
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        // A null label leaves that wheel's current label untouched rather than clearing it.
        if (label1 != null) {
            wheelView1.setLabel(label1);
        }
        if (label2 != null) {
            wheelView2.setLabel(label2);
        }
        if (label3 != null) {
            wheelView3.setLabel(label3);
        }
    }

    /**
     * 设置x轴偏移量
     *
     * @param x_offset_one 距离
     * @param x_offset_two 距离
     * @param x_offset_three 距离
     */
    public void setTextXOffset(int x_offset_one, int x_offset_two, int x_offset_three) {
        wheelView1.setTextXOffset(x_offset_one);
        wheelView2.setTextXOffset(x_offset_two);
        wheelView3.setTextXOffset(x_offset_three);
    }

    /**
     * 设置选项
     *
     * @param items1 第一个选项数据
     * @param items2 第二个选项数据
     * @param items3 第三个选项数据
     */
    public void setItems(List<T> items1, List<T> items2, List<T> items3) {
        // 选项1
        wheelView1.setAdapter(new WheelAdapter<T>(items1));
        // The first wheel always resets to the top, while the other two wheels keep whatever index
        // they already had.
        wheelView1.setCurrentItem(0);// 初始化时显示的数据

        // 选项2
        if (items2 != null) {
            // With null items2 the old adapter stays in place, but the wheel is hidden below.
            wheelView2.setAdapter(new WheelAdapter<T>(items2));
        }
        wheelView2.setCurrentItem(wheelView2.getCurrentItem());

        // 选项3
        if (items3 != null) {
            wheelView3.setAdapter(new WheelAdapter<T>(items3));
        }
        wheelView3.setCurrentItem(wheelView3.getCurrentItem());

        wheelView1.setIsOptions(true);
        wheelView2.setIsOptions(true);
        wheelView3.setIsOptions(true);

        // Selection listeners are attached only if setSelectListener was called before this
        // method. Wheels 2 and 3 also need their data to be non-null.
        if (selectListener != null) {
            wheelView1.setOnItemSelectedListener(new FirstOptionsSelectListener(this));
        }

        if (items2 == null) {
            wheelView2.setVisibility(View.GONE);
        } else {
            wheelView2.setVisibility(View.VISIBLE);
            if (selectListener != null) {
                wheelView2.setOnItemSelectedListener(new SecondOptionsSelectListener(this));
            }
        }

        if (items3 == null) {
            wheelView3.setVisibility(View.GONE);
        } else {
            wheelView3.setVisibility(View.VISIBLE);
            if (selectListener != null) {
                wheelView3.setOnItemSelectedListener(new ThirdOptionsSelectListener(this));
            }
        }
    }

    /**
     * 设置联动数据
     *
     * @param options1Items 第一个选项数据
     * @param options2Items 第二个选项数据
     * @param options3Items 第三个选项数据
     */
    public void setPickerItems(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.firstItems = options1Items;
        // Stored so that later calls to setLinkedCurrentItems and getCurrentItems can look up
        // sublists by the selected indices.
        this.secondItems = options2Items;
        this.thirdItems = options3Items;
        // 选项1
        wheelView1.setAdapter(new WheelAdapter<T>(firstItems));
        wheelView1.setCurrentItem(0);// 初始化时显示的数据

        // 选项2
        if (secondItems != null) {
            // 判断二级列表是否为空
            wheelView2.setAdapter(new WheelAdapter<T>(secondItems.get(0)));
        }
        wheelView2.setCurrentItem(wheelView2.getCurrentItem());

        // 选项3
        if (thirdItems != null) {
            // 判断三级列表是否为空
            wheelView3.setAdapter(new WheelAdapter<T>(thirdItems.get(0).get(0)));
        }
        wheelView3.setCurrentItem(wheelView3.getCurrentItem());

        wheelView1.setIsOptions(true);
        wheelView2.setIsOptions(true);
        wheelView3.setIsOptions(true);

        if (secondItems == null) {
            wheelView2.setVisibility(View.GONE);
        } else {
            wheelView2.setVisibility(View.VISIBLE);
        }
        if (thirdItems == null) {
            wheelView3.setVisibility(View.GONE);
        } else {
            wheelView3.setVisibility(View.VISIBLE);
        }
        // Both change listeners are always created and kept in fields, even when linkage is off
        // and they are not attached. The second one is exposed through getSecondChangeListener.
        firstChangeListener = new FirstItemChangeListener(this);
        secondChangeListener = new SecondItemChangeListener(this);

        if (options1Items != null && linkage) {
            wheelView1.setOnItemSelectedListener(firstChangeListener);
        }
        if (options2Items != null && linkage) {
            wheelView2.setOnItemSelectedListener(secondChangeListener);
        }
        // The third wheel gets a listener only when linked data, linkage and a select listener are
        // all present.
        if (options3Items != null && linkage && selectListener != null) {
            wheelView3.setOnItemSelectedListener(new ThirdItemChangeListener(this));
        }
    }

    /**
     * 设置选中的item位置,如果是联动数据的话,2,3级item会根据不同分类,有不同的数据
     *
     * @param option1 选中项
     * @param option2 选中项
     * @param option3 选中项
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        // linkage is read at call time, so it picks between rebuilding the linked columns and
        // setting the three indices directly.
        if (linkage) {
            setLinkedCurrentItems(option1, option2, option3);
        } else {
            wheelView1.setCurrentItem(option1);
            wheelView2.setCurrentItem(option2);
            wheelView3.setCurrentItem(option3);
        }
    }

    // 设置联动
    public final void setLinkedCurrentItems(int option1, int option2, int option3) {
        // 初始化第一个
        if (firstItems!=null) {
            wheelView1.setCurrentItem(option1);
        }
        // 初始化第二个
        if (secondItems!=null) {
            // Order matters: the second column's adapter is rebuilt from the branch under option1
            // before its index is set, and the third from [option1][option2]. For example, (1, 2,
            // 0) shows secondItems.get(1) and thirdItems.get(1).get(2). Each index must be valid
            // for its list.
            wheelView2.setAdapter(new WheelAdapter<T>(secondItems.get(option1)));
            wheelView2.setCurrentItem(option2);
        }
        // 初始化第三个
        if (thirdItems!=null) {
            wheelView3.setAdapter(new WheelAdapter<T>(thirdItems.get(option1).get(option2)));
            wheelView3.setCurrentItem(option3);
        }

    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        applyTextColorCenter();
    }
    /**
     * Pushes the stored colour to all three wheels. Each apply method below follows this pattern,
     * so stored styles can be reapplied without passing them again.
     */
    public final void applyTextColorCenter() {
        wheelView1.setTextColorCenter(textColorCenter);
        wheelView2.setTextColorCenter(textColorCenter);
        wheelView3.setTextColorCenter(textColorCenter);
    }

    // 设置未选中的文字颜色
    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        applyTextColorOut();
    }
    public final void applyTextColorOut() {
        wheelView1.setTextColorOut(textColorOut);
        wheelView2.setTextColorOut(textColorOut);
        wheelView3.setTextColorOut(textColorOut);
    }

    /**
     * 设置是否联动,默认联动
     *
     * @param linkage 是否联动
     */
    public void setLinkage(boolean linkage) {
        // Affects only later calls to setPickerItems and setCurrentItems; listeners that are
        // already attached stay in place.
        this.linkage = linkage;
    }

    // 设置两横线间隔倍数
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // The value is stored and then applied to every wheel.
        this.lineSpacing = lineSpacingMultiplier;
        applyLineSpacing();
    }

    public final void applyLineSpacing() {
        wheelView1.setLineSpacingMultiplier(lineSpacing);
        wheelView2.setLineSpacingMultiplier(lineSpacing);
        wheelView3.setLineSpacingMultiplier(lineSpacing);
    }

    // 设置分隔线的颜色
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyDividerColor();
    }
    public final void applyDividerColor() {
        wheelView1.setDividerColor(dividerColor);
        wheelView2.setDividerColor(dividerColor);
        wheelView3.setDividerColor(dividerColor);
    }

    // 设置分隔线的类型
    public void setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        applyDividerType();
    }
    public final void applyDividerType() {
        wheelView1.setDividerType(dividerType);
        wheelView2.setDividerType(dividerType);
        wheelView3.setDividerType(dividerType);
    }

    // 对三个滚轮应用同一开关
    public void setAllCyclic(boolean cyclic) {
        wheelView1.setCyclic(cyclic);
        wheelView2.setCyclic(cyclic);
        wheelView3.setCyclic(cyclic);
    }

    /**
     * @param selectListener 回调接口
     */
    public void setSelectListener(OptionsSelectListener selectListener) {
        // Takes effect at the next setItems or setPickerItems call, where listeners are attached.
        this.selectListener = selectListener;
    }

    /*** ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓ 内置监听器 ***/
    public static List getSecondItems(WheelOptions<?> options) {
        return options.secondItems;
    }

    public static boolean isCyclic(WheelOptions<?> options) {
        return options.cyclic;
    }

    public static WheelView getWheelView2(WheelOptions<?> options) {
        return options.wheelView2;
    }

    public static WheelView getWheelView1(WheelOptions<?> options) {
        return options.wheelView1;
    }

    public static ItemChangeListener getSecondChangeListener(WheelOptions<?> options) {
        return options.secondChangeListener;
    }

    public static WheelView getWheelView3(WheelOptions<?> options) {
        return options.wheelView3;
    }

    public static OptionsSelectListener getSelectListener(WheelOptions<?> options) {
        return options.selectListener;
    }

    public static List getThirdItems(WheelOptions<?> options) {
        return options.thirdItems;
    }
}
