/*
 * Injection entry points for the four web screens; as DaggerWebComponent shows, each overload sets
 * only the activity's analytics field.
 */
package no.dravanor.loyaltyapp.app.di.component;

import no.dravanor.loyaltyapp.app.AktueltWebActivity;
import no.dravanor.loyaltyapp.app.BonusWebActivity;
import no.dravanor.loyaltyapp.app.GameWebActivity;
import no.dravanor.loyaltyapp.app.HomeWebActivity;

public interface WebComponent {
  void inject(HomeWebActivity activity);

  void inject(AktueltWebActivity activity);

  void inject(BonusWebActivity activity);

  void inject(GameWebActivity activity);
}
