package com.seldenex.gv;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TopUpTest extends AppHarness {

    private final HomeTest home = new HomeTest();

    /** The account screen, opened from the personal page. */
    private Activity account(int userID) {
        home.server = server;
        MainActivity main = home.loggedIn(userID);
        click(main.findViewById(R.id.tab_personal));
        // The account row is opened only once the balance has arrived.
        waitFor("the balance", () -> ((TextView) main.findViewById(R.id.personal_rl_account_number)).getText().length() > 0);
        click(main.findViewById(R.id.personal_rl_account));
        return follow();
    }

    @Test
    public void theAmountChecksShowTheirMessages() {
        Activity account = account(10005);
        click(account.findViewById(R.id.top_up_et_input_number));
        ((EditText) account.findViewById(R.id.top_up_et_input_number)).setText("50");
        click(account.findViewById(R.id.top_up_btn_rechange));
        // 50 is not a multiple of 7, so it is refused.
        assertEquals("请输入7的整数倍音符", lastToast());

        ((EditText) account.findViewById(R.id.top_up_et_input_number)).setText("0");
        click(account.findViewById(R.id.top_up_btn_rechange));
        // 0 is refused as no amount. Neither refusal creates an order.
        assertEquals("请选择充值金额", lastToast());
        assertTrue(server.store.orders.isEmpty());
    }

    @Test
    public void weChatPayCreatesTheOrderAndAnUnpaidAnswerLeavesTheBalance() {
        Activity account = account(10005);
        click(account.findViewById(R.id.top_up_rechange_30));
        click(account.findViewById(R.id.top_up_btn_rechange));

        waitFor("the order", () -> server.store.orders.size() == 1);
        // The store is locked while read, because server threads write to it.
        synchronized (server.store) {
            assertEquals(30, server.store.orders.values().iterator().next().rmb);
        }
        // Unpaid, the answer leaves 1000 in both the store and the screen.
        waitFor("WeChat's answer", () -> HomeTest.nextStarted() != null);
        assertEquals(1000, server.store.user(10005).balance);
        assertEquals("1000", ((TextView) account.findViewById(R.id.top_up_balance)).getText().toString());
    }

    @Test
    public void aPaidWeChatOrderReachesTheSuccessPath() {
        // Set before login, so the payment below answers as paid.
        com.tencent.mm.sdk.openapi.WXAPIFactory.payAnswer = 0;
        Activity account = account(10005);
        click(account.findViewById(R.id.top_up_btn_rechange));
        android.content.Intent[] answer = new android.content.Intent[1];
        waitFor("WeChat's answer", () -> (answer[0] = HomeTest.nextStarted()) != null);
        Activity entry = open(answer[0]);

        assertTrue(entry.isFinishing());
        // No amount was chosen, and the default adds 42, a multiple of 7: 1000 + 42 = 1042.
        waitFor("the new balance", () -> "1042".equals(((TextView) account.findViewById(R.id.top_up_balance)).getText().toString())
                && "充值成功".equals(lastToast()));
        assertEquals(1042, server.store.user(10005).balance);
    }

    @Test
    public void alipayShowsTheFailureOfAnUnpaidOrder() {
        Activity account = account(10005);
        click(account.findViewById(R.id.top_up_rl_alipay));
        click(account.findViewById(R.id.top_up_btn_rechange));

        waitFor("the answer", () -> "支付失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.orders.size());
        assertEquals(1000, server.store.user(10005).balance);
    }

    /** My bills screen, opened from the personal page. */
    private ViewPager bills() {
        home.server = server;
        MainActivity main = home.loggedIn(10005);
        click(main.findViewById(R.id.tab_personal));
        idleFor(100);
        click(main.findViewById(R.id.personal_rl_my_bills));
        return (ViewPager) follow().findViewById(R.id.my_bils_vp);
    }

    /** A bill tab, made the current page. */
    private static View tab(ViewPager pages, int page) {
        // The idle lets the pager build the page before its view is read.
        pages.setCurrentItem(page);
        idleFor(100);
        return view(pages, page);
    }

    /** A bill tab's view, as the pager holds it. */
    private static View view(ViewPager pages, int page) {
        return ((android.support.v4.app.Fragment) pages.getAdapter().instantiateItem(pages, page)).getView();
    }

    @Test
    public void billsListWhatTheServerHolds() {
        ViewPager pages = bills();
        for (int page = 0; page < 3; page++) {
            View view = tab(pages, page);
            RecyclerView list = (RecyclerView) view.findViewById(R.id.follow_recyclerview);
            // Tab 0 starts with no bills and must show the empty image; tabs 1 and 2 each start
            // with one.
            int expected = page == 0 ? 0 : 1;
            waitFor("the bills of tab " + page, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected
                    && (expected > 0 || view.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE));
        }
    }

    /** One rose from one user to another, given i ms after the seed's first gift. */
    private static stubserver.Store.GiftRecord rose(int giver, int receiver, int i) {
        stubserver.Store.GiftRecord record = new stubserver.Store.GiftRecord();
        record.giveUserID = giver;
        record.receiveUserID = receiver;
        record.giftID = 1;
        record.giftCount = 1;
        // Adding i keeps the gifts' times distinct and in seeding order.
        record.giveTime = 1764590400000L + i;
        return record;
    }

    @Test
    public void aFailedNextPageOfBillsIsAskedForAgain() throws Exception {
        // Each round adds one rose in each direction and one charge. Tab 0 then holds 0 + 21 = 21
        // and the others 1 + 21 = 22, so a first page of 20 leaves 1 or 2 for the second.
        for (int i = 0; i < 21; i++) {
            stubserver.Store.Charge charge = new stubserver.Store.Charge();
            charge.userID = 10005;
            charge.currencyValue = 70;
            charge.rechargeRmb = 10;
            charge.createTime = 1764504000000L + i;
            server.store.giftRecords.add(rose(10001, 10005, i));
            server.store.giftRecords.add(rose(10005, 10001, i));
            server.store.charges.add(charge);
        }
        ViewPager pages = bills();
        for (int page = 0; page < 3; page++) {
            RecyclerView list = (RecyclerView) tab(pages, page).findViewById(R.id.follow_recyclerview);
            int all = page == 0 ? 21 : 22;
            // The tab beside it loads its first page too, which the outage must not meet.
            for (int shown = page; shown <= Math.min(page + 1, 2); shown++) {
                RecyclerView first = (RecyclerView) view(pages, shown).findViewById(R.id.follow_recyclerview);
                waitFor("the first page of tab " + shown, () -> first.getAdapter() != null && first.getAdapter().getItemCount() == 20);
            }
            loadMoreAfterAFailure(list);
            waitFor("the second page of tab " + page, () -> list.getAdapter().getItemCount() == all);
        }
    }
}
