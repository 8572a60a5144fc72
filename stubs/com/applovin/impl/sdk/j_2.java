// Stands in for the AppLovin SDK's internal core object (com.applovin.impl.sdk.j_2), named only
// as a parameter type by OnBoardingClickListener.
package com.applovin.impl.sdk;

public class j_2 {
}
