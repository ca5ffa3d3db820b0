/*
 * Assigns switch case numbers to GoogleAuthUseCase.AuthType constants by ordinal: CREATE gets 1,
 * CONNECT_ANONYMOUS gets 2, and any other constant keeps 0, matching no case.
 */
package app.account;

public final class AccountTypeMap {

    // Case numbers for switches over GoogleAuthUseCase.AuthType, indexed by ordinal.
    public static final int[] $SwitchMap$app$account$GoogleAuthUseCase$AuthType = new int[GoogleAuthUseCase.AuthType.values().length];

    static {
        $SwitchMap$app$account$GoogleAuthUseCase$AuthType[GoogleAuthUseCase.AuthType.CREATE.ordinal()] = 1;
        $SwitchMap$app$account$GoogleAuthUseCase$AuthType[GoogleAuthUseCase.AuthType.CONNECT_ANONYMOUS.ordinal()] = 2;
    }
}
