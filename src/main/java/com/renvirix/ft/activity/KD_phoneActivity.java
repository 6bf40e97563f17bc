/*
 * Collects a phone number behind a slide-to-continue bar. Letting go of the bar anywhere short of
 * its maximum snaps it back to 0. At the maximum, the typed number is checked with
 * isChinaPhoneLegal. If it passes, KD_codeActivity opens with the number under the "mphone" key;
 * otherwise the bar resets and a toast asks for a valid number.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class KD_phoneActivity extends Base_newActivity {


    private SeekBar sb_progress;
//    手机号
    private EditText mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the code screen resets the bar that the successful slide left at its
        // maximum and disabled.
        sb_progress.setProgress(0);
        sb_progress.setEnabled(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_kd_phone;
    }

    @Override
    public void initView() {
        sb_progress = findView(R.id.sb_progress);

        mPhone = findView(R.id.mPhone);

        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release counts, since progress changes during the drag are ignored. A
                // bar let go at 90 of a maximum of 100 goes back to 0 without checking the number.
                if (seekBar.getProgress()!=seekBar.getMax()){
                    seekBar.setProgress(0);
                }else {
                    String s = mPhone.getText().toString();
                    if (isChinaPhoneLegal(s)) {
                        // Disabling the bar after a valid number stops a second slide from opening
                        // the code screen twice; it is enabled again in onResume.
                        sb_progress.setEnabled(false);
                        AtoB(KD_codeActivity.class,s,"mphone");
                    }else {
                        seekBar.setProgress(0);
                        toast("请输入正确的手机号");
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v, int id) {

    }


}
