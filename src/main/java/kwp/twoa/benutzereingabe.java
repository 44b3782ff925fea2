package kwp.twoa;

/** Named only as a field type in the modules. */
public class benutzereingabe {
}
