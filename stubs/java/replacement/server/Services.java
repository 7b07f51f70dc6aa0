package replacement.server;

/**
 * Installs each replaced service's routes.
 */
class Services {

    static void install(ReplacementServer server) {
        // account and payment servers
        AccountService.install(server);
        // shop API, ads, config, updates, uploads, reports, web pages
    }
}
