/*
 * Builds the post-sign-in hub from three presenters whose replies all arrive in onResponse and are
 * dispatched by tag. A dashboard reply fills the header and the service list, while report and
 * profile replies become read-only dialogs. The services list is shared with the adapter, so each
 * refresh clears and refills it in place and then notifies the adapter. initViews in onCreate must
 * create the presenters before onResume asks for the first fetch.
 */
package com.bravelix.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.DashboardPresenter;
import app.presenter.PresenterView;
import app.presenter.ProfilePresenter;
import app.presenter.ReportPresenter;
import app.presenter.ResponseEvent;
import app.util.StringUtils;

import com.bravelix.response.DashboardDataResponse;
import com.bravelix.response.DashboardDataServiceResponse;
import com.bravelix.response.DashboardResponse;
import com.bravelix.response.ProfileDataProfileResponse;
import com.bravelix.response.ProfileResponse;
import com.bravelix.response.ReportDataReportResponse;
import com.bravelix.response.ReportResponse;
import com.bravelix.ui.BaseActivity;
import com.bravelix.ui.about.AboutActivity;
import com.bravelix.ui.authentication.OtpActivity;
import com.bravelix.ui.billpay.BillPayActivity;
import com.bravelix.ui.billpay.BillPayHistoryActivity;
import com.bravelix.ui.offer.PurchasePackageActivity;
import com.bravelix.ui.password.ChangePasswordActivity;
import com.bravelix.ui.password.ChangePinActivity;
import com.bravelix.ui.payment.PaymentHistoryActivity;
import com.bravelix.ui.payment.PaymentHistoryParentActivity;
import com.bravelix.ui.payment.ReceiveHistoryParentActivity;
import com.bravelix.ui.reseller.ResellerActivity;
import com.bravelix.ui.reseller.ResellerAddActivity;
import com.bravelix.ui.support.SupportActivity;
import com.nflexi24.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The hub after sign-in: user, balance and notice, and the server's enabled services together
 * with the local entries, ordered by sort. A tap opens the screen the entry's spaceuri names; the
 * menu opens the screens no other screen starts. The dashboard is fetched again on every resume,
 * so the balance follows payments made on other screens.
 */
public class DashboardActivity extends BaseActivity implements PresenterView, DashboardAdapter.OnServiceClickListener {

    private TextView nameView;
    private TextView balanceView;
    private TextView noticeView;
    private DashboardAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * replaced, or the adapter would keep showing the old rows.
     */
    private final ArrayList<DashboardDataServiceResponse> services = new ArrayList<>();
    // Service title to id of every server service, handed to the reseller screens as permissions.
    private final HashMap<String, Integer> permissions = new HashMap<>();

    /**
     * Created in initViews; onResponse tells their replies apart by each presenter's classTag.
     */
    private DashboardPresenter dashboardPresenter;
    private ReportPresenter reportPresenter;
    private ProfilePresenter profilePresenter;

    /**
     * Must run before onResume, because it creates the presenters that onResume and the click
     * handlers call. The adapter gets this activity as its listener, so taps come back to
     * onServiceClick.
     */
    void initViews() {
        setContentView(R.layout.activity_dashboard);
        getSupportActionBar().setTitle(R.string.dashboard_title);
        nameView = findViewById(R.id.tv_name);
        balanceView = findViewById(R.id.tv_balance);
        noticeView = findViewById(R.id.tv_notice);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new DashboardAdapter(this, services, this);
        recyclerView.setAdapter(adapter);

        dashboardPresenter = new DashboardPresenter(this, this);
        reportPresenter = new ReportPresenter(this, this);
        profilePresenter = new ProfilePresenter(this, this);
    }

    void showDashboard(Object data) {
        // A reply that is not a DashboardResponse, whose response is not exactly "VALID", or that
        // has no data only shows a toast, and the previous header and list stay on screen.
        if (!(data instanceof DashboardResponse)
                || !StringUtils.equals(((DashboardResponse) data).getResponse(), "VALID")
                || ((DashboardResponse) data).getData() == null) {
            Toast.makeText(this, R.string.fetch_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        DashboardDataResponse dashboard = ((DashboardResponse) data).getData();
        nameView.setText(getString(R.string.dashboard_user, dashboard.getFullname(), dashboard.getUsername()));
        balanceView.setText(getString(R.string.dashboard_balance, dashboard.getBalance()));
        noticeView.setText(dashboard.getNotice());

        // Both collections are cleared before refilling, so repeated resumes do not pile up
        // duplicate rows or keep stale permissions.
        services.clear();
        permissions.clear();
        if (dashboard.getServices() != null) {
            for (DashboardDataServiceResponse service : dashboard.getServices()) {
                // Every server service is recorded, enabled or not; a repeated title keeps the id
                // of the last one seen.
                permissions.put(service.getTitle(), service.getId());
                // enable is a text flag; a disabled server service gets no row.
                if (StringUtils.equals(service.getEnable(), "1")) {
                    services.add(service);
                }
            }
        }
        // The local entries are added on every valid refresh, even when the server sends no
        // services.
        services.add(DashboardDataServiceResponse.getPurchasePackage());
        services.add(DashboardDataServiceResponse.getHistory());
        services.add(DashboardDataServiceResponse.getHistoryPreviousMonth());
        services.add(DashboardDataServiceResponse.getBillpayHistory());
        services.add(DashboardDataServiceResponse.getReport());
        services.add(DashboardDataServiceResponse.getSupport());
        services.add(DashboardDataServiceResponse.getAddReseller());
        services.add(DashboardDataServiceResponse.getAddResellerDirect());
        // The sort is stable, so entries with equal sort keep the order they were added in
        // (History before its previous month). Entries without a sort go last.
        Collections.sort(services, (first, second) -> Integer.compare(sortKey(first), sortKey(second)));
        // Must come after the sort, because the adapter reads the shared list directly.
        adapter.notifyDataSetChanged();
    }

    /**
     * A null sort maps to Integer.MAX_VALUE, so sorts 3, null and 1 come out as 1, 3, null.
     * Integer.compare is used because subtracting keys could overflow: MAX_VALUE minus -1 wraps to
     * a negative number.
     */
    int sortKey(DashboardDataServiceResponse service) {
        return service.getSort() == null ? Integer.MAX_VALUE : service.getSort();
    }

    void showReport(Object data) {
        // Makes the same checks as the dashboard, plus a non-null report list. An empty list
        // passes and gives a dialog with no text.
        if (!(data instanceof ReportResponse)
                || !StringUtils.equals(((ReportResponse) data).getResponse(), "VALID")
                || ((ReportResponse) data).getData() == null
                || ((ReportResponse) data).getData().getReport() == null) {
            Toast.makeText(this, R.string.fetch_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder text = new StringBuilder();
        // Each row becomes "title: amount" in server order; for example the rows (Recharge, 500)
        // and (Bill, 20) give "Recharge: 500\nBill: 20".
        for (ReportDataReportResponse row : ((ReportResponse) data).getData().getReport()) {
            appendRow(text, row.getTitle(), row.getAmount());
        }
        showInfoDialog(R.string.dashboard_report, text.toString());
    }

    void showProfile(Object data) {
        // Anything but a VALID ProfileResponse with both data and a profile gets the same toast.
        if (!(data instanceof ProfileResponse)
                || !StringUtils.equals(((ProfileResponse) data).getResponse(), "VALID")
                || ((ProfileResponse) data).getData() == null
                || ((ProfileResponse) data).getData().getProfile() == null) {
            Toast.makeText(this, R.string.fetch_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        ProfileDataProfileResponse profile = ((ProfileResponse) data).getData().getProfile();
        // The labels are the reply's own keys, in the order the server sends them.
        StringBuilder text = new StringBuilder();
        appendRow(text, "Fullname", profile.getFullName());
        appendRow(text, "Email Address", profile.getEmailAddress());
        appendRow(text, "Mobile Number", profile.getMobileNumber());
        appendRow(text, "SMS Masking", profile.getSmsMasking());
        appendRow(text, "Daily Limit", profile.getDailyLimit());
        appendRow(text, "Password Expire", profile.getPasswordExpire());
        appendRow(text, "PIN Expire", profile.getPinExpire());
        appendRow(text, "Created", profile.getCreated());
        appendRow(text, "Last Login", profile.getLastLogin());
        showInfoDialog(R.string.dashboard_profile, text.toString());
    }

    /**
     * A newline goes before every row except the first, so the text has no leading or trailing
     * break. A null value prints as nothing after the colon, as in "Email Address: ".
     */
    void appendRow(StringBuilder text, String key, String value) {
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(key).append(": ").append(value == null ? "" : value);
    }

    /**
     * A null listener on the positive button just dismisses the dialog.
     */
    void showInfoDialog(int title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.action_dialog_ok, null)
                .show();
    }

    @Override
    public void onServiceClick(DashboardDataServiceResponse service) {
        // Switching on a null String throws NullPointerException, so a missing spaceuri becomes ""
        // and falls to the default toast.
        String spaceUri = service.getSpaceUri() == null ? "" : service.getSpaceUri();
        Intent intent;
        switch (spaceUri) {
            case "billpay":
                intent = new Intent(this, BillPayActivity.class);
                // True only when getRequirePin() equals Integer 1; null or any other value sends
                // false.
                intent.putExtra("PIN_REQUIRE", Integer.valueOf(1).equals(service.getRequirePin()));
                break;
            case "purchasepackage":
                intent = new Intent(this, PurchasePackageActivity.class);
                break;
            case "history":
            case "history_previous_month":
                // Both history entries open the same screen, and ACTION carries the spaceuri so
                // that screen can tell the two periods apart.
                intent = new Intent(this, PaymentHistoryActivity.class);
                intent.putExtra("ACTION", spaceUri);
                break;
            case "billpay_history":
                intent = new Intent(this, BillPayHistoryActivity.class);
                break;
            case "support":
                intent = new Intent(this, SupportActivity.class);
                break;
            case "add_reseller":
                intent = new Intent(this, ResellerActivity.class);
                // A copy is passed, so the clear on the next refresh cannot change the map the
                // started screen receives.
                intent.putExtra("permissions", new HashMap<>(permissions));
                break;
            case "d_reseller":
                intent = new Intent(this, ResellerAddActivity.class);
                intent.putExtra("permissions", new HashMap<>(permissions));
                break;
            case "report":
                // The report opens no screen. Its reply comes back through onResponse as a dialog,
                // and the return skips startActivity, since no intent was built.
                reportPresenter.fetchReport();
                return;
            default:
                // Unknown spaceuri values, the empty one included, only show a toast.
                Toast.makeText(this, R.string.dashboard_not_available, Toast.LENGTH_SHORT).show();
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onResponse(ResponseEvent event) {
        // Calling equals on classTag means a null event tag matches nothing, and events with any
        // other tag are ignored.
        if (DashboardPresenter.classTag.equals(event.getTag())) {
            showDashboard(event.getData());
        } else if (ReportPresenter.classTag.equals(event.getTag())) {
            showReport(event.getData());
        } else if (ProfilePresenter.classTag.equals(event.getTag())) {
            showProfile(event.getData());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; any other id goes to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_otp) {
            startActivity(new Intent(this, OtpActivity.class));
        } else if (id == R.id.action_payments_made) {
            startActivity(new Intent(this, PaymentHistoryParentActivity.class));
        } else if (id == R.id.action_payments_received) {
            startActivity(new Intent(this, ReceiveHistoryParentActivity.class));
        } else if (id == R.id.action_change_password) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        } else if (id == R.id.action_change_pin) {
            startActivity(new Intent(this, ChangePinActivity.class));
        } else if (id == R.id.action_profile) {
            // Opens no screen; the reply arrives later in onResponse and is shown by showProfile.
            profilePresenter.fetchProfile();
        } else if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch also runs on the first resume after onCreate, which is how the screen gets its
        // initial data.
        dashboardPresenter.fetchDashboard();
    }

}
