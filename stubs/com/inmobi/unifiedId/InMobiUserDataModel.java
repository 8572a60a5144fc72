// Type-correct stand-in for the InMobi SDK's InMobiUserDataModel; RunnableDispatcher only casts to it.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {}
