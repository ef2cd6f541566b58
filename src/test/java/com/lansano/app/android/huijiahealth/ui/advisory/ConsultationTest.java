/*
 * Drives the consultation screens under Robolectric against the stub server, from a web page's
 * bridge call to departments, then doctors, then the consultation form, the checkout counter and
 * the list. Robolectric records launched activities without starting them. Each test therefore
 * takes the intent an activity started from its shadow, checks the target class and extras, and
 * builds the next activity from that intent. Network replies arrive off the main thread, so each
 * check after a click waits with waitFor until the view shows the expected state. Every test signs
 * in a new member first and works only with that member code. The After hook puts the payment
 * stub's answer back after any test changes it.
 */
package com.lansano.app.android.huijiahealth.ui.advisory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryDetail;
import com.lansano.app.android.huijiahealth.data.entity.Image;
import com.lansano.app.android.huijiahealth.ui.ServerTestCase;
import com.lansano.app.android.huijiahealth.ui.SignIn;
import com.lansano.app.android.huijiahealth.ui.checkoutcounter.CheckoutCounterActivity;
import com.lansano.app.android.huijiahealth.ui.department.DepartmentActivity;
import com.lansano.app.android.huijiahealth.ui.doctor.DoctorListActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebviewFragment;
import com.luck.picture.lib.PictureSelectorActivity;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J18-J22: departments and doctors, the consultation form, the checkout counter, the list and the VIP form. */
public class ConsultationTest extends ServerTestCase {
    /**
     * Long enough to pass the form's minimum-length check, which a three-day-headache text shorter
     * than twenty characters fails in formChecksAgeDescriptionLengthAndPendingUpload.
     */
    private static final String DESCRIPTION = "最近一周反复头痛，下午加重，休息后稍有缓解，想咨询原因。";
    /**
     * Static and shared by every test in the class; each newMember call increments it before
     * formatting, so the first call gives the four-digit suffix 0001 and no two tests reuse a
     * phone.
     */
    private static int members;
    private String memberCode;

    private void newMember() {
        memberCode = SignIn.member("1370000" + String.format("%04d", ++members)).getMemberCode();
    }

    @After
    public void unpaid() {
        // Payment relies on this answer making the Alipay attempt fail in the reopened-draft test;
        // that test switches to "9000" for its successful payment, and this reset keeps the change
        // from carrying into later tests.
        PayTask.answer("6001");
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns. Each call therefore sees only
        // activities started since the last call, and null means none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String toast() {
        // Answers null before any toast is shown, otherwise the text as a String, so assertEquals
        // compares it with a String literal rather than a CharSequence.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    private static RecyclerView.Adapter<?> adapterOf(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    /** Scrolls the list to its end and pulls up there (load more). */
    private static void swipeUp(View refresh) {
        // The refresh layout's first child is taken to be the list. The list is scrolled to its
        // last item, and the test waits until it can scroll no further down, because a load-more
        // pull is only expected at the bottom. The two touch events then move the finger from y
        // 800 up to y 100 within 50 ms.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) refresh).getChildAt(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        long now = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The list's row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView has holders only for laid-out positions, so a far row such as position 10
        // of 11 is null until it has been scrolled into view.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The grid holds this many pictures, uploaded (their paths are now URLs), and the add tile. */
    private static boolean uploaded(RecyclerViewAdapter<?> grid, int pictures) {
        // A picture counts as uploaded once its path starts with "http"; a local path means the
        // upload is still running. The count check then requires one extra item for the trailing
        // add tile: two pictures need three items.
        for (int i = 0; i < pictures; i++) {
            if (!(grid.c(i) instanceof Image) || !((Image) grid.c(i)).getPath().startsWith("http")) return false;
        }
        return grid.getItemCount() == pictures + 1;
    }

    /** The consultation as the server stored it. */
    private AdvisoryDetail stored(int consultId) {
        // Reads the consultation back through the repository with signed params, so assertions
        // check what the server kept rather than what the screen shows.
        Map<String, Object> params = new HashMap<>();
        ApiParamsKt.addParams(app(), params);
        params.put("doctor_id", "101");
        params.put("id", consultId);
        return data(repository().advisoryInfo(params)).getData().getDetail();
    }

    /** Saves a draft consultation with doctor 101 through the repository; answers its id. */
    private int draft(String sex) {
        // The id sent is 0, the same value openForm uses for an empty form; the server's reply
        // carries the id it assigned, and tests pass that id to openForm or use it to order and
        // compare list rows.
        Map<String, Object> params = new HashMap<>();
        ApiParamsKt.addParams(app(), params);
        params.put("id", 0);
        params.put("doctor_id", "101");
        params.put("age", "30");
        params.put("sex", sex);
        params.put("content", DESCRIPTION);
        return data(repository().createAdvisory(params)).getData().getId();
    }

    private AdvisoryActivity openForm(int consultId) {
        Intent intent = new Intent(app(), AdvisoryActivity.class).putExtra("doctor_id", "101").putExtra("id", consultId);
        AdvisoryActivity form = Robolectric.buildActivity(AdvisoryActivity.class, intent).setup().get();
        // The submit button turning visible is what this test takes as the sign that the form has
        // finished loading.
        waitFor(() -> form.findViewById(R.id.advisoryButtonSubmit).getVisibility() == View.VISIBLE);
        return form;
    }

    /** Taps the add tile; the picker's picture comes back to the form. */
    private static void pickPicture(Activity form, int gridId) {
        RecyclerView grid = form.findViewById(gridId);
        // Waits until every adapter item is laid out, so the last child really is the add tile.
        waitFor(() -> grid.getChildCount() == grid.getAdapter().getItemCount());
        View add = grid.getChildAt(grid.getChildCount() - 1);
        add.performClick();
        // The click may be handled by the row or by its inner add view, so the inner view is
        // clicked too when it has a listener.
        if (add.findViewById(R.id.itemImageAdd).hasOnClickListeners()) add.findViewById(R.id.itemImageAdd).performClick();
        Intent pick = next(form);
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        // The picker activity is built from the captured intent, and its result intent is fed back
        // to the form as an OK result, as if the user had picked a picture.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void pageOpensDepartmentsWhoseDoctorsPageToTheEndAndADoctorOpensTheForm() {
        newMember();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app(), WebViewActivity.class).putExtra("url", "http://h5.site.example/wap/index")).setup().get();
        ((WebviewFragment.PageBridge) shadowOf(WebViewActivity.getFragment(web).webView).getJavascriptInterface("app")).department();
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent departmentsIntent = next(web);
        assertEquals(DepartmentActivity.class.getName(), departmentsIntent.getComponent().getClassName());
        DepartmentActivity departments = Robolectric.buildActivity(DepartmentActivity.class, departmentsIntent).setup().get();
        RecyclerView list = departments.findViewById(R.id.departmentRecycler);
        // The department list shows five rows, and the first row's click opens the doctor list for
        // that department.
        waitFor(() -> list.getChildCount() == 5);
        assertEquals("内科", ((TextView) list.getChildAt(0).findViewById(R.id.itemDepartmentText)).getText().toString());
        list.getChildAt(0).performClick();

        Intent doctorsIntent = next(departments);
        assertEquals(DoctorListActivity.class.getName(), doctorsIntent.getComponent().getClassName());
        DoctorListActivity doctors = Robolectric.buildActivity(DoctorListActivity.class, doctorsIntent).setup().get();
        // The first page holds 10 doctors. One pull up adds 2 more for 12, and a second pull must
        // leave 12.
        waitFor(() -> adapterOf(doctors, R.id.doctorListRecycler) != null
                && adapterOf(doctors, R.id.doctorListRecycler).getItemCount() == 10);
        View refresh = doctors.findViewById(R.id.doctorListRefresh);
        swipeUp(refresh);
        waitFor(() -> adapterOf(doctors, R.id.doctorListRecycler).getItemCount() == 12);
        swipeUp(refresh);
        // waitFor with a condition that already holds only idles the main looper once, so queued
        // work runs before the count is checked again.
        waitFor(() -> true);
        assertEquals("no more data: a further pull loads nothing", 12, adapterOf(doctors, R.id.doctorListRecycler).getItemCount());

        View first = row(doctors.findViewById(R.id.doctorListRecycler), 0);
        assertEquals("王建国", ((TextView) first.findViewById(R.id.doctorListTextName)).getText().toString());
        first.performClick();
        // The first doctor's row opens the form with doctor_id "101", the same doctor that draft
        // and stored use.
        Intent form = next(doctors);
        assertEquals(AdvisoryActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("101", form.getStringExtra("doctor_id"));
    }

    @Test
    public void formUploadsPicturePicksGenderShowsDeclarationAndSubmitsToTheCheckoutCounter() {
        newMember();
        AdvisoryActivity form = openForm(0);
        // The submit label shows the price 39, the same amount the checkout intent carries as
        // "money" below.
        assertEquals("提交并支付 ¥39", ((TextView) form.findViewById(R.id.advisoryButtonSubmit)).getText().toString());

        form.findViewById(R.id.advisoryTextGender).performClick();
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag(GenderDialogFragment.Companion.getTAG()) != null);
        GenderDialogFragment genders = (GenderDialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag(GenderDialogFragment.Companion.getTAG());
        RecyclerView genderList = genders.getDialog().findViewById(R.id.dialogListRecycler);
        waitFor(() -> genderList.getChildCount() == 2);
        // Choosing the dialog's second row must write its value into the form's gender field.
        genderList.getChildAt(1).performClick();
        assertEquals("女", ((TextView) form.findViewById(R.id.advisoryTextGender)).getText().toString());

        TextView declare = form.findViewById(R.id.advisoryTextDeclare);
        ((Spanned) declare.getText()).getSpans(0, declare.length(), ClickableSpan.class)[0].onClick(declare);
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag(LegalDeclareFragment.Companion.getTAG()) != null);
        DialogFragment legal = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(LegalDeclareFragment.Companion.getTAG());
        assertTrue(((TextView) legal.getDialog().findViewById(R.id.legalDeclareTextContent)).getText().toString().startsWith("本平台提供的咨询意见仅供参考"));

        RecyclerView grid = form.findViewById(R.id.advisoryRecycler);
        pickPicture(form, R.id.advisoryRecycler);
        // Two pictures are picked and must both upload. Deleting the first leaves one picture plus
        // the add tile, and a third pick brings the count back to two.
        pickPicture(form, R.id.advisoryRecycler);
        waitFor(() -> uploaded((RecyclerViewAdapter<?>) grid.getAdapter(), 2));
        grid.getChildAt(0).findViewById(R.id.itemImageDelete).performClick();
        waitFor(() -> uploaded((RecyclerViewAdapter<?>) grid.getAdapter(), 1));
        pickPicture(form, R.id.advisoryRecycler);
        waitFor(() -> uploaded((RecyclerViewAdapter<?>) grid.getAdapter(), 2));

        ((EditText) form.findViewById(R.id.advisoryEditAge)).setText("30");
        ((EditText) form.findViewById(R.id.advisoryEditDesc)).setText(DESCRIPTION);
        form.findViewById(R.id.advisoryButtonSubmit).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent checkout = next(form);
        assertEquals(CheckoutCounterActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("39", checkout.getStringExtra("money"));
        // The server stores exactly two images, so the deleted picture was not sent with the
        // consultation.
        assertEquals(2, stored(checkout.getIntExtra("id", 0)).getImages().size());
    }

    @Test
    public void formChecksAgeDescriptionLengthAndPendingUpload() {
        newMember();
        AdvisoryActivity form = openForm(0);
        View submit = form.findViewById(R.id.advisoryButtonSubmit);
        EditText age = form.findViewById(R.id.advisoryEditAge);
        EditText description = form.findViewById(R.id.advisoryEditDesc);

        // The form's checks fire one at a time in this order: age, then description, then length,
        // then pending upload; each click shows only the first check that fails.
        submit.performClick();
        assertEquals("请输入患者年龄", toast());
        age.setText("30");
        submit.performClick();
        assertEquals("请描述您的问题", toast());
        description.setText("头痛三天");
        submit.performClick();
        assertEquals("请输入不少于20字的问题描述", toast());
        description.setText(DESCRIPTION);
        pickPicture(form, R.id.advisoryRecycler);
        // Submit is clicked right after the pick without waiting, so the picture is still
        // uploading and the form must refuse to go on.
        submit.performClick();
        assertEquals("请等待图片上传完成", toast());
        // Null here shows that none of the refused submits launched the checkout counter.
        assertNull(next(form));
    }

    @Test
    public void reopenedDraftKeepsItsGenderAndTheCheckoutCounterPaysWithAlipayAndThePaidOrderOpensTheList() {
        newMember();
        int consultId = draft("女");
        AdvisoryActivity form = openForm(consultId);
        // The draft is submitted without touching the gender field, so the stored value can only
        // come from the reopened draft.
        form.findViewById(R.id.advisoryButtonSubmit).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("女", stored(consultId).getSex());
        Intent intent = next(form);
        CheckoutCounterActivity counter = Robolectric.buildActivity(CheckoutCounterActivity.class, intent).setup().get();
        assertEquals("¥39", ((TextView) counter.findViewById(R.id.checkoutCounterTextMoney)).getText().toString());

        counter.findViewById(R.id.checkoutCounterButtonPay).performClick();
        // Paying with the counter's default choice shows an install prompt instead, since that
        // payment app is not present under Robolectric.
        assertEquals("请先安装微信", toast());

        counter.findViewById(R.id.checkoutCounterRadioAlipay).performClick();
        counter.findViewById(R.id.checkoutCounterButtonPay).performClick();
        // With the stub's failing answer, the Alipay attempt shows the payment-failed toast, yet
        // the server has already created an order of 39 for this member.
        waitFor(() -> "支付失败".equals(toast()));
        String unpaid = server.lastOrderNo(memberCode);
        assertEquals(39, server.orderAmount(unpaid));

        PayTask.answer("9000");
        counter.findViewById(R.id.checkoutCounterButtonPay).performClick();
        // After the stub answers "9000", the counter finishes. The list is started from the form
        // rather than the counter, and the form finishes as well.
        waitFor(counter::isFinishing);
        Intent list = next(form);
        assertEquals(AdvisoryListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(form.isFinishing());
        assertTrue(server.markPaid(server.lastOrderNo(memberCode)));
    }

    @Test
    public void listPagesToTheEndReopensADraftAndOpensAPaidOnesDetail() {
        newMember();
        // One draft is ordered and marked paid first, and ten more drafts follow. That makes 11
        // consultations, one more than the 10 on the list's first page.
        int paidId = draft("男");
        Map<String, Object> params = new HashMap<>();
        ApiParamsKt.addParams(app(), params);
        params.put("id", paidId);
        params.put("pay_type", "1");
        params.put("pay_from", "1");
        data(repository().createAdvisoryOrder(params));
        server.markPaid(server.lastOrderNo(memberCode));
        for (int i = 0; i < 10; i++) draft("男");

        AdvisoryListActivity list = Robolectric.buildActivity(AdvisoryListActivity.class).setup().get();
        waitFor(() -> adapterOf(list, R.id.advisoryListRecycler) != null
                && adapterOf(list, R.id.advisoryListRecycler).getItemCount() == 10);
        View refresh = list.findViewById(R.id.advisoryListRefresh);
        // A page that fails (a rejected signature) stops the spinner; the next pull asks for that page again.
        String digest = app().getToken().getDigest();
        app().getToken().setDigest("forged");
        swipeUp(refresh);
        waitFor(() -> ShadowToast.showedToast("签名验证失败，请重新登录"));
        // The real digest is restored before the next pull; otherwise the retried page would be
        // rejected again.
        app().getToken().setDigest(digest);
        swipeUp(refresh);
        waitFor(() -> adapterOf(list, R.id.advisoryListRecycler).getItemCount() == 11);
        swipeUp(refresh);
        waitFor(() -> true);
        assertEquals("no more data: a further pull loads nothing", 11, adapterOf(list, R.id.advisoryListRecycler).getItemCount());

        RecyclerView rows = list.findViewById(R.id.advisoryListRecycler);
        // Row 0 is the newest draft. Its id is expected to be paidId + 10, which holds when the
        // server numbers the 11 drafts one after another.
        View latest = row(rows, 0);
        assertEquals("待支付", ((TextView) latest.findViewById(R.id.advisoryListTextStatus)).getText().toString());
        latest.performClick();
        Intent draft = next(list);
        assertEquals(AdvisoryActivity.class.getName(), draft.getComponent().getClassName());
        assertEquals("101", draft.getStringExtra("doctor_id"));
        // An unpaid row opens the form again, carrying the doctor and the consultation id.
        assertEquals(paidId + 10, draft.getIntExtra("id", 0));

        // Row 10 is the paid consultation, the oldest one. Its click opens the web detail page,
        // whose URL carries its id and this member's code.
        View paid = row(rows, 10);
        assertEquals("待回复", ((TextView) paid.findViewById(R.id.advisoryListTextStatus)).getText().toString());
        paid.performClick();
        Intent detail = next(list);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").contains("/page/advisory?id=" + paidId + "&"));
        assertTrue(detail.getStringExtra("url").contains("member_code=" + memberCode));
    }

    @Test
    public void vipConsultationFromTheDepartmentsIsListedWaitingForADoctor() {
        newMember();
        DepartmentActivity departments = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        // The departments screen is built without an intent; its VIP button opens the free
        // consultation form.
        departments.findViewById(R.id.departmentButtonVip).performClick();
        Intent vipIntent = next(departments);
        assertEquals(AdvisoryVipActivity.class.getName(), vipIntent.getComponent().getClassName());
        AdvisoryVipActivity vip = Robolectric.buildActivity(AdvisoryVipActivity.class, vipIntent).setup().get();
        waitFor(() -> vip.findViewById(R.id.advisoryVipButtonSubmit).getVisibility() == View.VISIBLE);
        assertEquals("免费提交问题", ((TextView) vip.findViewById(R.id.advisoryVipButtonSubmit)).getText().toString());

        vip.findViewById(R.id.advisoryVipButtonSubmit).performClick();
        // The VIP form checks age first, just as the paid form does.
        assertEquals("请输入患者年龄", toast());
        ((EditText) vip.findViewById(R.id.advisoryVipEditAge)).setText("45");
        ((EditText) vip.findViewById(R.id.advisoryVipEditDesc)).setText(DESCRIPTION);
        pickPicture(vip, R.id.advisoryVipRecycler);
        // The picture must have finished uploading before submit; the VIP activity then finishes
        // and starts the list.
        waitFor(() -> uploaded(vip.getAdapter(), 1));
        vip.findViewById(R.id.advisoryVipButtonSubmit).performClick();
        waitFor(vip::isFinishing);
        assertEquals(AdvisoryListActivity.class.getName(), next(vip).getComponent().getClassName());

        AdvisoryListActivity list = Robolectric.buildActivity(AdvisoryListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.advisoryListRecycler);
        // The new member's only consultation is the VIP one, so the list has one row, and that row
        // shows the waiting-for-a-doctor remark.
        waitFor(() -> rows.getChildCount() == 1);
        TextView remark = rows.getChildAt(0).findViewById(R.id.advisoryListTextMissedOrder);
        assertEquals(View.VISIBLE, remark.getVisibility());
        assertEquals("问题已提交，正在为您分配医生", remark.getText().toString());
        assertNotNull(((TextView) rows.getChildAt(0).findViewById(R.id.advisoryListTextStatus)).getText());
    }
}
