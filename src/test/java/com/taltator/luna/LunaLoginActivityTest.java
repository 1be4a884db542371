/*
 * Drives LunaLoginActivity's forms as a user would, against LunaStandIn reached through
 * StandInHosts. The tests cover client-side validation, sign-up with a country list served by the
 * service, sign-in with a right and a wrong password, a broken connection, the need-help reset
 * link, and the country list shown when the hosts are down. open builds the activity from the
 * intent Settings sends, and type, click and text act on views by id. click drains the main looper
 * after each press, so the next screen is in place before the test reads it. Results are read from
 * the LunaAPIManager singleton and from the LunaUserAuthorizedEvent sources collected on the
 * default EventBus.
 */
package com.taltator.luna;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.TestData;
import com.taltator.guides.ui.presenter.SettingsPresenter;
import com.taltator.luna.common.event.LunaUserAuthorizedEvent;
import com.taltator.luna.common.pojo.LunaSuccessData;
import com.taltator.luna.common.pojo.LunaWelcomeData;
import com.taltator.luna.data.cache.InfoCache;
import com.taltator.luna.data.model.LunaCountry;
import com.taltator.luna.ui.activity.LunaLoginActivity;
import com.taltator.luna.ui.fragment.LunaNeedHelpFragment;
import com.taltator.luna.ui.fragment.LunaSelectCountryFragment;
import com.taltator.luna.ui.fragment.LunaSignUpFragment;
import com.taltator.luna.ui.fragment.LunaWelcomeFragment;

import de.greenrobot.event.EventBus;

import standin.LunaStandIn;
import standin.StandInHosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LunaLoginActivityTest {

  private Application app;
  private LunaAPIManager manager;
  private LunaStandIn luna;
  private ActivityController<LunaLoginActivity> controller;
  private LunaLoginActivity activity;
  /**
   * The source of each LunaUserAuthorizedEvent, in arrival order; the sign-up test expects exactly
   * one, carrying the tag open passes.
   */
  private final List<String> authorizedSources = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    app = ApplicationProvider.getApplicationContext();
    StandInHosts.start();
    luna = (LunaStandIn) StandInHosts.handler(LunaStandIn.HOSTS[0]);
    manager = LunaAPIManager.getInstance();
    // The default greenrobot EventBus finds onEvent by its name and calls it on the posting
    // thread.
    EventBus.getDefault().register(this);
  }

  @After
  public void tearDown() {
    EventBus.getDefault().unregister(this);
    // controller stays null when a test never reached open; otherwise the activity is taken
    // through the rest of its lifecycle.
    if (controller != null) {
      controller.pause().stop().destroy();
    }
  }

  public void onEvent(LunaUserAuthorizedEvent event) {
    authorizedSources.add(event.getSource());
  }

  @Test
  public void signInForm_rejectsEmptyEmailAndShortPassword() throws Exception {
    open();
    // An empty e-mail and a five-character password must both be rejected by the form itself,
    // leaving the user signed out.
    type(R.id.luna_et_email, "");
    type(R.id.luna_et_password, "short");
    click(R.id.luna_bt_submit);

    assertEquals(app.getString(R.string.luna_validation_error_email_empty), text(R.id.luna_tv_email_error));
    assertEquals(app.getString(R.string.luna_validation_error_password_short), text(R.id.luna_tv_password_error));
    assertFalse(manager.isLoggedIn(app));
  }

  @Test
  public void signUp_withCountryFromTheService_storesTokensShowsWelcomeAndReturns() throws Exception {
    open();
    // Switches the login screen to the sign-up form.
    click(R.id.luna_tv_switch_form);
    assertTrue(activity.hasScreen(LunaSignUpFragment.class.getSimpleName()));

    click(R.id.luna_tv_country);
    final ListView list = (ListView) activity.findViewById(R.id.luna_lv_countries);
    // The country list fills asynchronously after the picker opens, so the test waits for a
    // non-empty adapter.
    TestData.waitFor(() -> list.getAdapter().getCount() > 0);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      names.add(((LunaCountry) list.getAdapter().getItem(i)).getName());
    }
    // Luxembourg is missing from the list shown offline, and LunaStandIn flags Antarctica
    // hidden_from_registration, so these two checks show the list came from the service and was
    // filtered.
    assertTrue("served by the service, not bundled", names.contains("Luxembourg"));
    assertFalse("not open for registration", names.contains("Antarctica"));
    int france = names.indexOf("France");
    // getChildAt counts laid-out rows from the first visible one, so the same index serves as row
    // view, position and id only while the list is unscrolled.
    list.performItemClick(list.getChildAt(france), france, france);
    // Lets the picker close and hand the chosen country back to the sign-up form.
    idle();
    assertEquals("France", text(R.id.luna_tv_country));

    type(R.id.luna_et_username, "newtraveller");
    type(R.id.luna_et_email, "new.traveller@mail.example");
    type(R.id.luna_et_password, "long-enough-password");
    type(R.id.luna_et_confirm_password, "long-enough-password");
    click(R.id.luna_bt_submit);

    TestData.waitFor(() -> activity.hasScreen(LunaWelcomeFragment.class.getSimpleName()));
    assertTrue(manager.isLoggedIn(app));
    assertNotNull(manager.getPreference(app, "pref:refresh_token"));
    assertNotNull(manager.getSub(app));
    // One event only, and its source is the SettingsPresenter tag that open put in the intent.
    assertEquals("[SettingsPresenter]", authorizedSources.toString());

    // Continue on the welcome screen must finish the activity, returning to whoever opened the
    // login.
    click(R.id.luna_bt_continue);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void signIn_withEmailAndPassword_storesTokensAndReturns() throws Exception {
    luna.addUser("walker", "walker@mail.example", "correct-horse-battery");
    open();
    type(R.id.luna_et_email, "walker@mail.example");
    type(R.id.luna_et_password, "correct-horse-battery");
    click(R.id.luna_bt_submit);

    TestData.waitFor(() -> activity.hasScreen(LunaWelcomeFragment.class.getSimpleName()));
    assertTrue(manager.isLoggedIn(app));
    // LunaStandIn answers token_type "bearer" in lower case, yet the stored value is expected with
    // a capital B.
    assertEquals("Bearer", manager.getPreference(app, "pref:token_type"));

    click(R.id.luna_bt_continue);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void signIn_withWrongPassword_showsTheError() throws Exception {
    luna.addUser("rambler", "rambler@mail.example", "correct-horse-battery");
    open();
    type(R.id.luna_et_email, "rambler@mail.example");
    type(R.id.luna_et_password, "wrong-password");
    click(R.id.luna_bt_submit);

    TestData.waitFor(() -> activity.findViewById(R.id.luna_tv_generic_error).getVisibility() == View.VISIBLE);
    assertEquals(app.getString(R.string.luna_error_no_authorized), text(R.id.luna_tv_generic_error));
    // The password field is expected to be cleared after a refused attempt.
    assertEquals("", text(R.id.luna_et_password));
    assertFalse(manager.isLoggedIn(app));
    assertFalse(activity.isFinishing());

    // the connection to the sign-in host breaks off: the form says there is no connection
    StandInHosts.register(LunaStandIn.HOSTS[0], exchange -> exchange.close());
    // The finally block restores luna as the host's handler, so a failing wait cannot leave the
    // host broken for later tests.
    try {
      // Even the right password must now fail, since the host closes every exchange without a
      // reply.
      type(R.id.luna_et_password, "correct-horse-battery");
      click(R.id.luna_bt_submit);
      TestData.waitFor(() -> text(R.id.luna_tv_generic_error).equals(app.getString(R.string.luna_error_no_connection)));
    } finally {
      StandInHosts.register(LunaStandIn.HOSTS[0], luna);
    }
    assertFalse(manager.isLoggedIn(app));
  }

  @Test
  public void needHelp_opensAndItsResetLinkGoesToTheWeb() throws Exception {
    open();
    click(R.id.luna_tv_need_help);
    assertTrue(activity.hasScreen(LunaNeedHelpFragment.class.getSimpleName()));

    // The reset link leaves the app: Robolectric records an ACTION_VIEW intent for the reset
    // address from resources instead of opening it.
    click(R.id.luna_bt_reset_password);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(app.getString(R.string.luna_url_reset_password), started.getDataString());
  }

  @Test
  public void selectCountry_offline_showsTheBundledList() throws Exception {
    // a fresh install (no cached list) with the static-files host down
    Field cache = InfoCache.class.getDeclaredField("instance");
    cache.setAccessible(true);
    // Resets the static instance field so this test does not start from a country list cached by
    // an earlier test in the process.
    cache.set(null, null);
    StandInHosts.setDown(true);
    // Hosts are brought back up in finally, so later tests are not left offline even when an
    // assertion fails.
    try {
      open();
      click(R.id.luna_tv_switch_form);
      click(R.id.luna_tv_country);
      assertTrue(activity.hasScreen(LunaSelectCountryFragment.class.getSimpleName()));
      final ListView list = (ListView) activity.findViewById(R.id.luna_lv_countries);
      TestData.waitFor(() -> list.getAdapter().getCount() > 0);

      List<String> names = new ArrayList<>();
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
        names.add(((LunaCountry) list.getAdapter().getItem(i)).getName());
      }
      assertTrue(names.contains("France"));
      // Only LunaStandIn's list has Luxembourg, so its absence shows that this list is not the
      // service's.
      assertFalse("only the service has it", names.contains("Luxembourg"));
      // The loading indicator must be hidden once the list has been filled without the service.
      assertEquals(View.GONE, activity.findViewById(R.id.luna_pb_loading).getVisibility());
    } finally {
      StandInHosts.setDown(false);
    }
  }

  /** The login as Settings opens it (Navigator.openLogin with the settings presenter's tag). */
  private void open() {
    // setup runs create, start and resume, and idle then runs the work they queued on the main
    // looper.
    Intent intent = LunaLoginActivity.createIntent(app, SettingsPresenter.class.getSimpleName(),
        new LunaWelcomeData("", ""), new LunaSuccessData(), true);
    controller = Robolectric.buildActivity(LunaLoginActivity.class, intent).setup();
    activity = controller.get();
    idle();
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * setText writes the field directly, without focus or key events, so only listeners on the text
   * itself see the change.
   */
  private void type(int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private void click(int id) {
    // performClick returns false when no click listener ran, so an unwired view fails here instead
    // of at a later assertion.
    assertTrue(activity.findViewById(id).performClick());
    idle();
  }

  /**
   * Also reads EditText fields, since EditText extends TextView.
   */
  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

}
