/*
 * Holds app-scoped objects and is built once per App in onCreate through its Builder. It creates
 * one OkHttpClient, one AppModule and one IdentityModule bound to the application. Every activity
 * component built from it gets those same instances.
 */
package no.dravanor.loyaltyapp.app.di.component;

import android.content.Context;

import core.links.api.AppOpenListener;
import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.di.AppModule;
import no.dravanor.loyaltyapp.app.di.IdentityModule;
import okhttp3.OkHttpClient;

/**
 * App-wide component: the application, one OkHttpClient and the modules, which the activity
 * components build on.
 */
public final class AppComponent {
  private final App application;

  private final OkHttpClient okHttpClient = new OkHttpClient();

  private final AppModule appModule = new AppModule();

  private final IdentityModule identityModule;

  private AppComponent(Builder builder) {
    this.application = builder.application;
    // application() must be called on the builder first, since the module's Context is the
    // application itself.
    this.identityModule = new IdentityModule(application);
  }

  public static Builder builder() {
    return new Builder();
  }

  public Context context() {
    return application;
  }

  public AppOpenListener appOpenListener() {
    // App implements AppOpenListener, so the application object serves as the listener.
    return application;
  }

  public OkHttpClient okHttpClient() {
    return okHttpClient;
  }

  public AppModule appModule() {
    return appModule;
  }

  public IdentityModule identityModule() {
    return identityModule;
  }

  public static final class Builder {
    private App application;

    private Builder() {
    }

    public Builder application(App application) {
      this.application = application;
      return this;
    }

    public AppComponent build() {
      return new AppComponent(this);
    }
  }
}
