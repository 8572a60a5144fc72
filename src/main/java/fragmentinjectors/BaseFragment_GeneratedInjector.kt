package fragmentinjectors

/**
 * Marks the fragment component as the injector of BaseFragment (the Hilt_BaseFragment class casts its
 * component to this type and sets the fields from the singleton component).
 */
interface BaseFragment_GeneratedInjector
