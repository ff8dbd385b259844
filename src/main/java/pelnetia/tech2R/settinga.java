package pelnetia.tech2R;

/** Named by the screens only as a field type; nothing calls it. */
public class settinga {
}
