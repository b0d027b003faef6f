/*
 * Injection entry points for the launcher and push screens; DaggerLauncherComponent fills their
 * fields around one shared Tracker.
 */
package no.dravanor.loyaltyapp.app.di.component;

import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity;

public interface LauncherComponent {
  void inject(LauncherActivity activity);

  void inject(PushHandlingActivity activity);
}
