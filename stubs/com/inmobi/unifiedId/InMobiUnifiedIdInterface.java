// Type-correct stand-in for the InMobi SDK's InMobiUnifiedIdInterface; RunnableDispatcher only casts to it.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {}
