package config;

/**
 * The chat SDK config read from the assets file (assets/qb_config.json). The account values
 * themselves come from the remote settings; callers only check that the config was loaded.
 */
public class QbConfig {
}
