/*
 * A one-method contract: injectRanking takes no arguments and returns nothing.
 */
package app.binding;

/**
 * This is the contract the ranking activity's generated component is cast to before injectRanking
 * runs.
 */
public interface RankingInjector {
    void injectRanking();
}
