// Stand-in for AppLovin MAX com.applovin.mediation.MaxError: a load or display failure.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
