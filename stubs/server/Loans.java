/*
 * Part of the stand-in for the app's server: the mortgage calculator (loan). get_type 1 is one
 * loan (money, rate, year); 2 adds a provident-fund loan (gjj_money, gjj_rate, gjj_year) and the
 * two schedules are added month by month. Amounts come in 万 and go back in 元; rates are yearly
 * percentages. debx is the equal-instalment schedule (等额本息), debj the equal-principal one
 * (等额本金).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Replies.map;
import static server.Replies.number;
import static server.Replies.whole;

class Loans {

    static void register() {
        AppServer.on("loan", Loans::loan);
    }

    /** Adds the loan's payment, principal, interest and principal left of each month onto that month's row of sums. */
    private static void schedule(double[][] sums, double amount, double yearlyRate, int months, boolean equalInstalment) {
        double r = yearlyRate / 100 / 12;
        double instalment = r == 0 ? amount / months : amount * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1);
        double left = amount;
        for (int m = 0; m < months; m++) {
            double interest = left * r;
            double principal = equalInstalment ? instalment - interest : amount / months;
            left = Math.max(0, left - principal);
            sums[m][0] += principal + interest;
            sums[m][1] += principal;
            sums[m][2] += interest;
            sums[m][3] += left;
        }
    }

    private static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    private static Object loan(AppServer.Request request) {
        boolean combined = request.p("get_type").equals("2");
        double[] amounts = {number(request.p("money"), 0) * 10000, combined ? number(request.p("gjj_money"), 0) * 10000 : 0};
        double[] rates = {number(request.p("rate"), 0), combined ? number(request.p("gjj_rate"), 0) : 0};
        int[] years = {whole(request.p("year"), 0), combined ? whole(request.p("gjj_year"), 0) : 0};
        for (int i = 0; i < (combined ? 2 : 1); i++) {
            if (amounts[i] <= 0) {
                return AppServer.fail("请输入贷款金额");
            }
            if (rates[i] <= 0) {
                return AppServer.fail("请选择贷款利率");
            }
            if (years[i] < 1 || years[i] > 30) {
                return AppServer.fail("请选择贷款年限");
            }
        }
        int months = Math.max(years[0], years[1]) * 12;
        double[][] debx = new double[months][4];
        double[][] debj = new double[months][4];
        double interest = 0;
        for (int i = 0; i < 2; i++) {
            if (amounts[i] > 0) {
                schedule(debx, amounts[i], rates[i], years[i] * 12, true);
                schedule(debj, amounts[i], rates[i], years[i] * 12, false);
            }
        }
        List<Map<String, Object>> debxRows = new ArrayList<>();
        List<Map<String, Object>> debjRows = new ArrayList<>();
        for (int m = 0; m < months; m++) {
            interest += debx[m][2];
            debxRows.add(row(m, debx[m]));
            debjRows.add(row(m, debj[m]));
        }
        return AppServer.ok("计算成功", map("money", money(amounts[0] + amounts[1]), "year", String.valueOf(months / 12),
                "debx_month_money", Math.round(debx[0][0] * 100) / 100.0, "debx_rate_total", money(interest),
                "debx", debxRows, "debj", debjRows));
    }

    private static Map<String, Object> row(int month, double[] sums) {
        return map("issue", String.valueOf(month + 1), "month_total", money(sums[0]), "principal", money(sums[1]),
                "interest", money(sums[2]), "surplus_principal", money(sums[3]));
    }
}
