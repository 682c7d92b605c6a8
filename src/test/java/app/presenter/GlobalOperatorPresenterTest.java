/*
 * Checks that fetching global operators rejects a non-numeric country code synchronously, and that
 * a numeric code posts exactly one VALID event listing that country's operators. The presenter
 * reports into a plain list used as its view, so the test can count every event posted.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bravelix.response.GlobalOperatorDataOperatorResponse;
import com.bravelix.response.GlobalOperatorResponse;
import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class GlobalOperatorPresenterTest extends ServerTestBase {

    @Test
    public void numericCountryPostsItsOperatorsAndTextThrowsBeforeAnyRequest() {
        DashboardActivity dashboard = signIn();
        List<ResponseEvent> events = new ArrayList<>();
        GlobalOperatorPresenter presenter = new GlobalOperatorPresenter(dashboard, events::add);

        // The throw happens before any request is sent, so it adds no event; the size check of 1
        // further down confirms this.
        assertThrows(NumberFormatException.class, () -> presenter.fetchGlobalOperators("India"));
        presenter.fetchGlobalOperators("02");
        // The spinner closes once the one request is answered: the text opened none.
        waitFor(() -> !events.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, events.size());
        assertEquals(GlobalOperatorPresenter.classTag, events.get(0).getTag());
        GlobalOperatorResponse response = (GlobalOperatorResponse) events.get(0).getData();
        assertEquals("VALID", response.getResponse());
        List<String> names = new ArrayList<>();
        for (GlobalOperatorDataOperatorResponse operator : response.getData().getOperators()) {
            names.add(operator.getName());
        }
        // The names must arrive in exactly this order.
        assertEquals(List.of("Airtel India", "Jio"), names);
    }
}
