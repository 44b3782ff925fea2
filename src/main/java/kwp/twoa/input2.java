package kwp.twoa;

/** Entry screen Material-Rücknahme: input1's screen, storing bookings of type 2. */
public class input2 extends input1 {
{
_type = "2";
}
public static Object getObject() {
return input2.class;
}
}
