package c.c.a;

/**
 * What a keyboard transliteration request carries besides its address and listeners
 * (Keyboard/Utf8StringRequest keeps it): nothing is read from it.
 */
public final class c_2 {
}
