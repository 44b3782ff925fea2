package anywheresoftware.b4a.samples.httputils2;

/** Stand-in: the modules only name this service as a field type. */
public class httputils2service {
}
