/*
 * Subclass of BaseRepository that declares no members of its own.
 */
package balance;

import app.network.BaseRepository;

public class BalanceBase extends BaseRepository {
}
