/*
 * Follows the path into the app under Robolectric: the intro skip, the mobile-number check, the
 * instructions screen and home. It also covers the feedback form and the footer feedback button
 * when offline. The mobile check needs the portal process, so the class-level hooks start and stop
 * it through PortalTest and reuse that class's askForCode and await. goOffline is static and is
 * also called by PortalTest and SettingsTest.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The way in: intro, mobile check, instructions, home; and the shared feedback and offline paths. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Starts the same shared portal process as PortalTest, which also clears its verified-number
     * file.
     */
    @BeforeClass
    public static void startPortal() throws Exception {
        PortalTest.startPortal();
    }

    @AfterClass
    public static void stopPortal() {
        PortalTest.stopPortal();
    }

    /**
     * Clears the shadow network info for both the mobile and wifi types, so the app's lookups for
     * either return null and the offline paths are taken.
     */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    @Test
    public void skipOpensTheMobileCheck() {
        SwipeScreens swipe = Robolectric.buildActivity(SwipeScreens.class).setup().get();
        swipe.findViewById(R.id.textSkip1).performClick();
        assertEquals(OTPScreen.class.getName(), shadowOf(swipe).getNextStartedActivity().getComponent().getClassName());
        assertTrue(swipe.isFinishing());
    }

    @Test
    public void mobileCheckRefusesWrongNumbersThenVerifiesAndIsRemembered() throws Exception {
        OTPScreen otp = Robolectric.buildActivity(OTPScreen.class).setup().get();
        EditText mobile = otp.findViewById(R.id.otpMobile);
        ImageView verify = otp.findViewById(R.id.verifyMobile);
        verify.performClick();
        // An empty field gets an error without any dialog being shown.
        assertEquals("Enter Mobile No.", mobile.getError().toString());
        mobile.setText("987654321");
        verify.performClick();
        // A nine-digit number gets a different error and the field is cleared.
        assertEquals("Enter Correct Mobile No.", mobile.getError().toString());
        assertEquals("", mobile.getText().toString());

        AlertDialog askOtp = PortalTest.askForCode(otp, "9876543210");
        ((EditText) shadowOf(askOtp).getView()).setText(otp.otp2);
        askOtp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The verified path finishes in the background, so the next start is awaited.
        Intent next = PortalTest.await(() -> shadowOf(otp).getNextStartedActivity());
        assertEquals(H2H_Instruction_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(otp.isFinishing());

        // A second OTPScreen forwards to the instructions immediately, which shows the
        // verification was stored.
        OTPScreen later = Robolectric.buildActivity(OTPScreen.class).setup().get();
        assertEquals(H2H_Instruction_Activity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gotItOpensHome() {
        H2H_Instruction_Activity instr = Robolectric.buildActivity(H2H_Instruction_Activity.class).setup().get();
        instr.findViewById(R.id.btnGotIt).performClick();
        Intent home = shadowOf(instr).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        // Home must show its image layout once built from the intent the instructions screen
        // started.
        assertTrue(Robolectric.buildActivity(HomeScreen.class, home).setup().get().findViewById(R.id.layoutImage).isShown());
    }

    @Test
    public void feedbackRefusesAnEmptyFieldAndSendsAFilledForm() {
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        EditText name = feedback.findViewById(R.id.feedbackName);
        EditText email = feedback.findViewById(R.id.feedbackEmail);
        EditText message = feedback.findViewById(R.id.feedbackMessage);
        name.setText("Asha");
        email.setText("asha@mail.example");
        feedback.findViewById(R.id.btnSendFeedback).performClick();
        // With name and email filled but no message, the error lands on the message field and
        // nothing is started.
        assertEquals("Enter Message.", message.getError().toString());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        message.setText("Useful tips.");
        feedback.findViewById(R.id.btnSendFeedback).performClick();
        // A filled form starts a chooser wrapping a send intent, whose body includes the message
        // text, and the form then closes.
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("info@support-desk.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Useful tips."));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void offlineFooterFeedbackOpensNoInternetMessage() {
        goOffline();
        // The footer of a content block handles feedback the same way when offline.
        HealthTipsBlock block = Robolectric.buildActivity(HealthTipsBlock.class).setup().get();
        block.findViewById(R.id.btnFeedback).performClick();
        Intent next = shadowOf(block).getNextStartedActivity();
        assertEquals(NoInternet_Message.class.getName(), next.getComponent().getClassName());
        NoInternet_Message message = Robolectric.buildActivity(NoInternet_Message.class, next).setup().get();
        // Pressing back on the no-internet screen leads to home.
        message.onBackPressed();
        assertEquals(HomeScreen.class.getName(), shadowOf(message).getNextStartedActivity().getComponent().getClassName());
    }
}
