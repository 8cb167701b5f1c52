package unnamed;

/** Stand-in for Play services' parcel helper, whose static state the calls touch first. */
public final class ParcelHelper {
    public static final int flag = 0;
}
