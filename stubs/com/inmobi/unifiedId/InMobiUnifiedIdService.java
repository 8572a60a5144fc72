// Type-correct stand-in for the InMobi SDK's InMobiUnifiedIdService as RunnableDispatcher calls it
// (its internal static helpers a and b).
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a(InMobiUserDataModel model) {}
    public static void b(InMobiUnifiedIdInterface callback) {}
}
