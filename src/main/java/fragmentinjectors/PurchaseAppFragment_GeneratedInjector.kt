package fragmentinjectors

/**
 * Marks the fragment component as the injector of PurchaseAppFragment (the Hilt_PurchaseAppFragment class casts its
 * component to this type and sets the fields from the singleton component).
 */
interface PurchaseAppFragment_GeneratedInjector
