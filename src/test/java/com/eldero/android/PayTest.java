/*
 * Exercises paying an order. payNewOrder walks from the goods screen through ShopSubmit to a new
 * ShopOrderContent and opens ProductGroupPay from its pay button, while paySeededOrder opens
 * ProductGroupPay directly with the extras for order SO1. The static BCPay.nextResult decides the
 * outcome the pay screen receives: left null, the tests see a cancellation, and tests set it
 * before tapping buy when they want success or failure. The order field keeps the order page's
 * controller so a test can pause and resume it and see its state reloaded. The UnionPay helper
 * drives the plug-in's pages by view tag rather than by id.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.android.product.components.independent.sale.ProductGroupPay;
import com.eldero.android.product.components.independent.sale.control.activity.ShopContent;
import com.eldero.android.product.components.independent.sale.control.activity.ShopOrderContent;
import com.eldero.android.product.components.independent.sale.control.activity.ShopOrderList;
import com.eldero.android.product.components.independent.sale.control.activity.ShopSubmit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.beecloud.BCPay;
import cn.beecloud.entity.BCPayResult;

/** Paying an order: the payment screen, the BeeCloud stand-in's answers, and what the order shows after. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * Set by payNewOrder; kept as a controller so tests can call pause().resume() and have the
	 * order page show the order's new state.
	 */
	private ActivityController<ShopOrderContent> order;

	@Before
	public void portal() throws Exception {
		Host.startPortal();
		// Static and shared across tests, so a result left by one test would otherwise carry into
		// the next.
		BCPay.nextResult = null;
	}

	@After
	public void stop() {
		Host.stopPortal();
	}

	/** buys the basket (pick-up) from the goods list and opens its payment screen from the new order */
	private ProductGroupPay payNewOrder() throws Exception {
		ShopTest.storeUser();
		ShopContent goods = ShopTest.openGoods(2).get();
		final ShopSubmit submit = Robolectric.buildActivity(ShopSubmit.class, ShopTest.tap(goods, R.id.buy)).setup().get();
		((EditText) submit.findViewById(R.id.et_person)).setText("小王");
		((EditText) submit.findViewById(R.id.et_phoness)).setText("13800000000");
		submit.findViewById(R.id.next).performClick();
		// Submitting is asynchronous: peek checks for the intent without consuming it, and
		// getNextStartedActivity then takes it.
		Host.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
		order = Robolectric.buildActivity(ShopOrderContent.class, shadowOf(submit).getNextStartedActivity()).setup();
		// An order id starting with SO shows the new order has loaded, and a visible pay_latter
		// shows it is still unpaid.
		Host.waitFor(() -> ShopTest.text(order.get(), R.id.orderid).startsWith("SO"));
		assertEquals(View.VISIBLE, order.get().findViewById(R.id.pay_latter).getVisibility());
		return Robolectric.buildActivity(ProductGroupPay.class, ShopTest.tap(order.get(), R.id.pay_now)).setup().get();
	}

	@Test
	public void aCancelledPaymentLeavesTheOrderUnpaidAndAPaidOneMarksItPaid() throws Exception {
		ProductGroupPay pay = payNewOrder();
		assertEquals("竹编收纳篮", ShopTest.text(pay, R.id.goodsName));
		assertEquals("39.00", ShopTest.text(pay, R.id.price));
		pay.findViewById(R.id.alipayLayout).performClick();
		assertTrue(pay.findViewById(R.id.alipayPay).isSelected() && !pay.findViewById(R.id.wechatPay).isSelected());

		pay.findViewById(R.id.buy).performClick();
		assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
		assertFalse(pay.isFinishing());
		// After a cancelled payment the resumed order page still offers pay_now, so the order
		// stays unpaid.
		order.pause().resume();
		Host.waitFor(() -> true);
		assertEquals(View.VISIBLE, order.get().findViewById(R.id.pay_now).getVisibility());

		// Success finishes the pay screen; the resumed order page then shows paied and hides
		// pay_now.
		BCPay.nextResult = new BCPayResult(BCPayResult.RESULT_SUCCESS);
		pay.findViewById(R.id.buy).performClick();
		Host.waitFor(pay::isFinishing);
		order.pause().resume();
		Host.waitFor(() -> order.get().findViewById(R.id.paied).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, order.get().findViewById(R.id.pay_now).getVisibility());
	}

	/** the payment screen of the seeded order, as its order page opens it */
	private static ProductGroupPay paySeededOrder() {
		// Extras as ProductGroupPay reads them: total price, title, order id and user id; 40.00 is
		// also the original total the price-change notice quotes for SO1.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductGroupPay.class).putExtra("allprice", "40.00")
				.putExtra("title", "手工水饺").putExtra("orderid", "SO1").putExtra("userid", "13800000000");
		return Robolectric.buildActivity(ProductGroupPay.class, intent).setup().get();
	}

	@Test
	public void aFailedPaymentShowsTheMessage() throws Exception {
		ProductGroupPay pay = paySeededOrder();
		// A failed result raises an AlertDialog with the failure message and leaves the pay screen
		// open, unlike success.
		BCPay.nextResult = new BCPayResult(BCPayResult.RESULT_FAIL);
		pay.findViewById(R.id.buy).performClick();
		Host.waitFor(() -> true);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("支付失败，请稍后重试", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertFalse(pay.isFinishing());
	}

	@Test
	public void aChangedPriceIsConfirmedBeforePayingAndPayLaterOpensTheUnpaidOrders() throws Exception {
		// Opened for SO1 with the from extra; the portal's current total for it differs from the
		// 40.00 the order recorded, so pay_now first shows a notice quoting both totals.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderContent.class).putExtra("orderid", "SO1").putExtra("from", "ShopSubmit");
		ShopTest.storeUser();
		final ShopOrderContent content = Robolectric.buildActivity(ShopOrderContent.class, intent).setup().get();
		Host.waitFor(() -> "SO1".equals(ShopTest.text(content, R.id.orderid)));
		content.findViewById(R.id.pay_now).performClick();
		TextView notice = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_context);
		assertEquals("商品价格已改变!\n原支付总价为：40.00\n当前需要支付价格:50.00", notice.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		// Confirming passes the current price of 50.00, not the original, to the payment screen.
		assertEquals("50.00", shadowOf(content).getNextStartedActivity().getStringExtra("allprice"));

		content.findViewById(R.id.pay_latter).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		Intent unpaid = shadowOf(content).getNextStartedActivity();
		assertEquals(ShopOrderList.class.getName(), unpaid.getComponent().getClassName());
		// Paying later, once confirmed, opens ShopOrderList with ordertype 1.
		assertEquals("1", unpaid.getStringExtra("ordertype"));
	}

	/** the UnionPay plug-in's pages: card number and agreement, then the SMS code; its last page's message */
	private static String payWithUnionPay(ProductGroupPay pay, String code) throws Exception {
		// Choosing UnionPay and tapping buy opens the plug-in's pages inside a dialog; their views
		// carry tags, not ids.
		pay.findViewById(R.id.unionLayout).performClick();
		pay.findViewById(R.id.buy).performClick();
		final View pages = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		Host.waitFor(() -> pages.findViewWithTag("order") != null);
		assertEquals("手工水饺  40.00元", ((TextView) pages.findViewWithTag("order")).getText().toString());
		((EditText) pages.findViewWithTag("input")).setText("6222020200112233445");
		// next stays disabled until agree is tapped, even with a card number entered.
		assertFalse(pages.findViewWithTag("next").isEnabled());
		pages.findViewWithTag("agree").performClick();
		pages.findViewWithTag("next").performClick();
		// The first page has gone once the order tag disappears, and the message then reports that
		// the SMS code was sent.
		Host.waitFor(() -> pages.findViewWithTag("order") == null && "验证码已发送至银行预留手机".equals(text(pages, "message")));
		((EditText) pages.findViewWithTag("input")).setText(code);
		pages.findViewWithTag("next").performClick();
		// Ends when a done page appears or when the latest dialog is no longer a ProgressDialog,
		// as happens when the code is rejected and an error dialog replaces it.
		Host.waitFor(() -> pages.findViewWithTag("done") != null || !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		// Read while the last page is still showing, before done is tapped.
		String message = text(pages, "message");
		if (pages.findViewWithTag("done") != null) {
			pages.findViewWithTag("done").performClick();
			Host.waitFor(() -> true);
		}
		return message;
	}

	private static String text(View pages, String tag) {
		return ((TextView) pages.findViewWithTag(tag)).getText().toString();
	}

	@Test
	public void unionPayTakesTheCardAndSmsCodeAndEndsUnpaidUnlessTheTestPays() throws Exception {
		ProductGroupPay pay = paySeededOrder();
		// 000000 is rejected with an error dialog; 123456 is accepted, and the outcome then
		// follows BCPay.nextResult: with none set the pages end unfinished and the failure dialog
		// appears, with success the screen finishes.
		payWithUnionPay(pay, "000000");
		assertEquals("验证码有误", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

		assertEquals("支付未完成", payWithUnionPay(pay, "123456"));
		AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("支付失败，请稍后重试", ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
		assertFalse(pay.isFinishing());

		BCPay.nextResult = new BCPayResult(BCPayResult.RESULT_SUCCESS);
		assertEquals("支付成功", payWithUnionPay(pay, "123456"));
		Host.waitFor(pay::isFinishing);
	}

	@Test
	public void leavingTheUnionPayPagesCancelsThePayment() throws Exception {
		ProductGroupPay pay = paySeededOrder();
		pay.findViewById(R.id.unionLayout).performClick();
		pay.findViewById(R.id.buy).performClick();
		final View pages = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		Host.waitFor(() -> pages.findViewWithTag("back") != null);
		// back asks for confirmation; its positive button cancels, and the cancel toast follows.
		pages.findViewWithTag("back").performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.waitFor(() -> true);
		assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
	}
}
