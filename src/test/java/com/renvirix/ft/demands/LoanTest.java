/*
 * Exercises the mortgage calculator. pick opens a term or rate dialog from its row and taps one
 * entry; the calculate button then starts the result screen, which is built from that intent. The
 * first test checks a commercial loan's monthly payment, total interest and term, plus the first
 * rows of both schedules. The second checks that the combined form refuses missing parts and sums
 * the two loans.
 */
package com.renvirix.ft.demands;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.House_loanActivity;
import com.renvirix.ft.activity.HousingLoanActivity;
import com.renvirix.ft.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mortgage calculator (房贷计算) and its repayment schedules. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    private static HousingLoanActivity openCalculator() {
        MainActivity main = StartTest.start();
        main.findViewById(R.id.tvHousingLoan).performClick();
        return Robolectric.buildActivity(HousingLoanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Opens a picker by its row and taps its entry at index (the years run from 1, the rates from 3.00). */
    private static void pick(Activity form, int row, int list, int index) {
        form.findViewById(row).performClick();
        Screen.settle();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(list)).getChildAt(index).findViewById(R.id.name).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCommercialLoanShowsItsMonthlyPaymentAndBothSchedules() {
        HousingLoanActivity form = openCalculator();
        // Years run from 1, so index 2 is a 3-year term; rate index 1 is the second rate in the
        // list.
        pick(form, R.id.year_layout, R.id.year_list, 2);
        pick(form, R.id.lv_layout, R.id.rate_ryv, 1);
        ((EditText) form.findViewById(R.id.sy_price)).setText("100");
        // The amount 100 is taken in units of 10,000, as the principal of 1,000,000 in the checked
        // figures shows.
        form.findViewById(R.id.business_in).performClick();
        Screen.settle();
        House_loanActivity result = Robolectric.buildActivity(House_loanActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        Screen.settle();
        // Worked check: 36 payments of 29085.62 total 1,047,082.32, which is the 1,000,000
        // principal plus the 47,082.21 interest asserted next, to rounding.
        assertEquals("29085.62", text(result, R.id.debx_month_money));
        assertEquals("47082.21", text(result, R.id.debx_rate_total));
        assertEquals("3", text(result, R.id.year));
        // Items 2 to 6 of the screen's texts form the first schedule row: month 1 first, then its
        // payment.
        List<String> first = Screen.texts(result).subList(2, 7);
        assertEquals("1", first.get(0));
        assertEquals("29085.62", first.get(1));
        result.findViewById(R.id.tab_tv2).performClick();
        Screen.settle();
        // The second tab's first-month amount is above the level payment of 29085.62, so this
        // schedule repays differently from the first.
        assertEquals("30286.11", Screen.texts(result).get(3));
    }

    @Test
    public void aCombinedLoanNeedsBothPartsAndAddsThem() {
        HousingLoanActivity form = openCalculator();
        // No term has been chosen yet, so the commercial calculation is refused before any amount
        // is looked at.
        form.findViewById(R.id.business_in).performClick();
        assertEquals("请选择商业贷款年限", ShadowToast.getTextOfLatestToast());
        // tab_tv2 switches the form to the combined loan, whose rows carry the zh_ ids.
        form.findViewById(R.id.tab_tv2).performClick();
        pick(form, R.id.zh_dk_year_layout, R.id.year_list, 2);
        pick(form, R.id.zh_dk_lv_layout, R.id.rate_ryv, 1);
        ((EditText) form.findViewById(R.id.zh_dk_price)).setText("100");
        // Index 4 of the years gives the provident-fund part a 5-year term.
        pick(form, R.id.zh_gjj_year, R.id.year_list, 4);
        pick(form, R.id.zh_gjj_lv_layout, R.id.rate_ryv, 0);
        // The fund amount is still empty, so the combined calculation names that field.
        form.findViewById(R.id.zh_js).performClick();
        assertEquals("请输入公积金贷款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.zh_gjj_price)).setText("50");
        form.findViewById(R.id.zh_js).performClick();
        Screen.settle();
        House_loanActivity result = Robolectric.buildActivity(House_loanActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        // 1,500,000 is the 100 and 50 parts together. The term shown is 5, the longer of the 3-
        // and 5-year parts. The monthly figure is the two parts' payments added.
        assertEquals("1500000.00", text(result, R.id.money));
        assertEquals("5", text(result, R.id.year));
        assertEquals("38069.96", text(result, R.id.debx_month_money));
    }
}
