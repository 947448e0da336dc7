#!/usr/bin/env python3
"""Keep the pom's exclude list (files of src/main/java that stay out of the build) and its mirror in
README.md ("Out of the build") in step.
usage: excludes.py list                 print every excluded file
       excludes.py include PATH...      bring files (or whole folders) into the build
       excludes.py exclude PATH...      take files (or whole folders) out of the build
       excludes.py sync                 rewrite both lists from the pom's
       excludes.py reason PATH TEXT     the one-line reason, in README's list, why PATH stays out
PATHs are relative to src/main/java. A folder whose files are all out is written as "folder/**"."""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
POM, README = os.path.join(ROOT, 'pom.xml'), os.path.join(ROOT, 'README.md')
BEGIN, END = '<!-- BEGIN exclude list -->', '<!-- END exclude list -->'


def all_files():
    out = []
    for d, _, fs in os.walk(SRC):
        out += [os.path.relpath(os.path.join(d, f), SRC) for f in fs]
    return sorted(out)


def expand(patterns, files):
    res = set()
    for p in patterns:
        if p.endswith('/**'):
            res.update(f for f in files if f.startswith(p[:-2]))
        elif p in files:
            res.add(p)
    return res


def read_pom():
    s = open(POM, encoding='utf-8').read()
    block = s[s.index(BEGIN):s.index(END)]
    return re.findall(r'<exclude name="([^"]+)"/>', block)


def compact(excluded, files):
    """the shortest list: folders whose files are all out become folder/**"""
    dirs = {}
    for f in files:
        parts = f.split('/')
        for i in range(1, len(parts)):
            d = '/'.join(parts[:i])
            dirs.setdefault(d, []).append(f)
    out, covered = [], set()
    for d in sorted(dirs, key=lambda d: d.count('/')):
        if any(d.startswith(c + '/') for c in covered):
            continue
        if all(f in excluded for f in dirs[d]):
            covered.add(d)
            out.append(d + '/**')
    out += [f for f in sorted(excluded) if not any(f.startswith(c + '/') for c in covered)]
    return sorted(out)


RB, RE = '<!-- BEGIN out of the build -->', '<!-- END out of the build -->'


def read_reasons():
    """README's list: one line per excluded pattern, "- `PATH`: reason" """
    if not os.path.exists(README):
        return {}
    r = open(README, encoding='utf-8').read()
    if RB not in r:
        return {}
    block = r[r.index(RB):r.index(RE)]
    return {m.group(1): m.group(2) for m in re.finditer(r'^- `([^`]+)`(?:: (.*))?$', block, re.M)}


def write(patterns, reasons=None):
    s = open(POM, encoding='utf-8').read()
    ind = ' ' * 20
    block = BEGIN + '\n' + ''.join(f'{ind}<exclude name="{p}"/>\n' for p in patterns) + ind + END
    s = s[:s.index(BEGIN)] + block + s[s.index(END) + len(END):]
    open(POM, 'w', encoding='utf-8').write(s)
    reasons = read_reasons() if reasons is None else reasons
    if os.path.exists(README):
        r = open(README, encoding='utf-8').read()
        if RB in r:
            body = '\n' + ''.join(f'- `{p}`' + (f': {reasons[p]}' if reasons.get(p) else '') + '\n' for p in patterns)
            r = r[:r.index(RB) + len(RB)] + body + r[r.index(RE):]
            open(README, 'w', encoding='utf-8').write(r)


def main():
    files = all_files()
    cmd, args = sys.argv[1], [a.rstrip('/') for a in sys.argv[2:]]
    excluded = expand(read_pom(), files)
    picked = set()
    for a in args:
        picked.update(f for f in files if f == a or f.startswith(a + '/'))
    if cmd == 'list':
        print('\n'.join(sorted(excluded)))
        return
    if cmd == 'reason':
        reasons = read_reasons()
        reasons[sys.argv[2]] = ' '.join(sys.argv[3:])
        write(read_pom(), reasons)
        return
    if cmd == 'include':
        excluded -= picked
    elif cmd == 'exclude':
        excluded |= picked
    write(compact(excluded, files))
    print(f'{len(excluded)} of {len(files)} files out of the build')


main()
