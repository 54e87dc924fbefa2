/*
 * Shows a bottom-anchored province and city picker with two wheels, and reports the chosen city.
 * build() inflates the layout, fills the wheels from CityData under key "0" for provinces and
 * "0_<index>" for that province's cities, wires the buttons and creates the Dialog, so
 * setCancelable, setCanceledOnTouchOutside and show all need build() first. Turning the province
 * wheel reloads the city wheel and records the province index, which getSelectedCity combines with
 * the city wheel position.
 */
package com.seldenex.gv.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldenex.gv.R;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.CityDataLoader;
import com.seldenex.gv.views.selectcity.CityData;
import com.seldenex.gv.views.widget.ArrayWheelAdapter;
import com.seldenex.gv.views.widget.OnWheelChangedListener;
import com.seldenex.gv.views.widget.WheelView;
import android.os.Build;

public class CityPickerDialog {
    private Context context;
    private Display display;

    private Dialog dialog;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private TextView cancelButton;
    private TextView confirmButton;

    // 省市联动数据类
    private CityData cityData;
    /**
     * Index into the province list; it stays 0 until the province wheel changes, which matches the
     * city wheel's initial "0_0" data.
     */
    private int selectedProvince = 0;
    private OnConfirmListener callback;

    public CityPickerDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CityPickerDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_city_src, null);
        // 获取自定义布局文件dialog_choose_city_src.xml的根布局
        view.setMinimumWidth(AppUtil.getScreenWidth());
        cityData = new CityData();

        provinceWheel = (WheelView) view.findViewById(R.id.mypicker);
        cityWheel = (WheelView) view.findViewById(R.id.propicker);

        provinceWheel.setVisibleItems(5);
        cityWheel.setVisibleItems(5);
        // The province wheel wraps around at its ends, while the city wheel stops at its first and
        // last entries.
        provinceWheel.setCyclic(true);
        cityWheel.setCyclic(false);

        // 加载省数据
        if (cityData.getItems("0") == null || cityData.getItems("0").length == 0) {
            //本地数据为空时重新加载
            CityDataLoader.load();
        }
        // Reads the province list again after the conditional CityDataLoader.load() call, rather
        // than reusing the result of the earlier check.
        provinceWheel.setAdapter(new ArrayWheelAdapter<>(cityData.getItems("0")));

        // 加载市数据，根据省数据的index获取相应的数组
        if (cityData.getItems("0_0") == null || cityData.getItems("0_0").length == 0) {
            //本地数据为空时重新加载
            CityDataLoader.load();
        }
        cityWheel.setAdapter(new ArrayWheelAdapter<>(cityData.getItems("0_0")));
        cityWheel.setCurrentItem(0);
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                cityWheel.setAdapter(new ArrayWheelAdapter<>(cityData.getItems("0_" + newValue)));
                // Recentres the city wheel on each province change: a province with 11 cities
                // lands on index 11 / 2 = 5.
                cityWheel.setCurrentItem(cityData.getItems("0_" + newValue).length / 2);
                // Stored so that getSelectedCity indexes the same city list this listener just
                // installed.
                selectedProvince = provinceWheel.getCurrentItem();
            }
        });

        cancelButton = (TextView) view.findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmButton = (TextView) view.findViewById(R.id.txt_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses before calling back. The listener can still read getSelectedCity,
                // since the wheels keep their positions.
                dialog.dismiss();
                if (callback != null)
                    callback.onConfirm();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Width is set to AppUtil's screen width, matching the minimum width given to the root
        // view.
        lp.width = AppUtil.getScreenWidth();
        dialog.getWindow().setAttributes(lp);
        return this;
    }

    public CityPickerDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void setCallback(OnConfirmListener callback) {
        this.callback = callback;
    }

    public CityPickerDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public String getSelectedCity() {
        // Looks up the list for the stored province and indexes it with the city wheel's position:
        // province 2 with city 4 reads element 4 of the "0_2" list.
        return cityData.getItems("0_" + selectedProvince)[cityWheel.getCurrentItem()];
    }
}
