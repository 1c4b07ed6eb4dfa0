package internal;

/**
 * Stand-in for kotlinx.coroutines.internal.Symbol (shortened name used by app.util.CoroutineUtils):
 * a named marker object compared by identity.
 */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }
}
