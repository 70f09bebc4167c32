// Stand-in for the app's backend server (not available): starts the replacement on its own.
package backend;

/** Starts the backend replacement on the given port (none or 0: a free one) and prints its URL. */
public class Main {
    public static void main(String[] args) throws Exception {
        Backend backend = Backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
    }
}
