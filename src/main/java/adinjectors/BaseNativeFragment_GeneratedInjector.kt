package adinjectors

/**
 * Marks the fragment component as the injector of BaseNativeFragment (Hilt_BaseNativeFragment
 * casts its component to this type and sets the fields from the singleton component).
 */
interface BaseNativeFragment_GeneratedInjector
